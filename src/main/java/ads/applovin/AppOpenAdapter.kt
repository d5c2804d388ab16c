/*
 * Loads and shows MAX app-open ads. load builds the ad with the context from AdEventTracker, keeps
 * it in a new session and lets AppOpenListener report the result. show later receives that session
 * back.
 */
package ads.applovin

import android.app.Activity
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.AppOpenProvider
import app.ad.PaidEventListener
import com.android.haki.ads.base.AdType
import com.applovin.mediation.ads.MaxAppOpenAd
import tracking.AdEventTracker

internal class AppOpenAdapter(
    adUnitId: String,
) : FullscreenAdapterBase(adUnitId), AppOpenProvider {

    override fun type() = AdType.APP_OPEN

    override fun load(
        adRequest: AdRequest2,
        callback: AdLoadCallback,
    ) {
        val context = AdEventTracker.adsApplication
        val ad = MaxAppOpenAd(adUnitId, context)
        val session = AdSession(provider = this, callback = callback).apply {
            this.adRequest = adRequest
            this.ad = ad
        }
        ad.setListener(AppOpenListener(session, callback))
        ad.loadAd()
    }

    /**
     * Does nothing unless the session holds a MaxAppOpenAd. The revenue listener is attached just
     * before showing, and the activity argument is not used by this ad type.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? MaxAppOpenAd)?.let { ad ->
            ad.setRevenueListener(PaidEventListener(session))
            ad.showAd()
        }
    }
}
