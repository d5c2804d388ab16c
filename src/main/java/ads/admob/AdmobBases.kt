package ads.admob

import android.app.Activity
import app.ad.FullscreenAd
import app.ad.InlineAd
import app.ad.AdSession
import com.android.haki.ads.base.Network

/**
 * Base of the AdMob fullscreen loaders; they show through [show].
 */
abstract class AdmobFullscreenLoader(val adUnitId: String) : FullscreenAd(adUnitId) {
    override val network: Network
        get() = Network.ADMOB

    abstract fun show(activity: Activity, session: AdSession)

    override fun showAd(activity: Activity, session: AdSession) = show(activity, session)
}

/**
 * Base of the AdMob banner and native loaders.
 */
abstract class AdmobInlineLoader(val adUnitId: String) : InlineAd(adUnitId) {
    override val network: Network
        get() = Network.ADMOB
}
