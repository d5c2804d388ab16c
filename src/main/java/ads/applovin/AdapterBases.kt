package ads.applovin

import android.app.Activity
import app.ad.AdLoadCallback
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.FullscreenAd
import app.ad.InlineAd
import com.android.haki.ads.base.Network

/**
 * Base of the AppLovin fullscreen adapters: the pool loads through [load] and shows through [show].
 */
internal abstract class FullscreenAdapterBase(val adUnitId: String) : FullscreenAd(adUnitId) {
    override val network: Network
        get() = Network.APPLOVIN

    abstract fun load(adRequest: AdRequest, callback: AdLoadCallback)

    abstract fun show(activity: android.app.Activity, session: AdSession)

    override fun loadAd(request: AdRequest, callback: AdLoadCallback) = load(request, callback)

    override fun showAd(activity: Activity, session: AdSession) = show(activity, session)
}

/**
 * Base of the AppLovin banner and native adapters: the pool loads through [load].
 */
internal abstract class ViewAdapterBase(val adUnitId: String) : InlineAd(adUnitId) {
    override val network: Network
        get() = Network.APPLOVIN

    abstract fun load(adRequest: AdRequest, callback: AdLoadCallback)

    override fun loadAd(request: AdRequest, callback: AdLoadCallback) = load(request, callback)
}
