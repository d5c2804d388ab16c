/*
 * Loads and shows MAX interstitials. load creates the ad from the AdEventTracker context, stores
 * it in a new session and lets InterstitialListener report the result. show takes that session
 * back and displays the stored ad.
 */
package ads.applovin

import android.app.Activity
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.InterstitialProvider
import app.ad.PaidEventListener
import com.android.haki.ads.base.AdType
import com.applovin.mediation.ads.MaxInterstitialAd
import tracking.AdEventTracker

internal class InterstitialAdapter(
    adUnitId: String,
) : FullscreenAdapterBase(adUnitId), InterstitialProvider {

    override fun type() = AdType.INTERSTITIAL

    override fun load(
        adRequest: AdRequest2,
        callback: AdLoadCallback,
    ) {
        val context = AdEventTracker.adsApplication
        val ad = MaxInterstitialAd(adUnitId, context)
        val session = AdSession(provider = this, callback = callback).apply {
            this.adRequest = adRequest
            this.ad = ad
        }
        ad.setListener(InterstitialListener(session, callback))
        ad.loadAd()
    }

    /**
     * Skipped when session.ad is not a MaxInterstitialAd. Revenue reporting is hooked up only at
     * show time, and the activity is passed through to showAd.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? MaxInterstitialAd)?.let { ad ->
            ad.setRevenueListener(PaidEventListener(session))
            ad.showAd(activity)
        }
    }
}
