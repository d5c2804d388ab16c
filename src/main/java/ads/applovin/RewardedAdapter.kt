/*
 * Loads and shows MAX rewarded ads. load obtains the ad for this unit id, stores it in a new
 * session and lets RewardedListener report the result. show later displays it from that session.
 */
package ads.applovin

import android.app.Activity
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.PaidEventListener
import app.ad.RewardedAdProvider
import com.android.haki.ads.base.AdType
import com.applovin.mediation.ads.MaxRewardedAd
import tracking.AdEventTracker

internal class RewardedAdapter(
    adUnitId: String,
) : FullscreenAdapterBase(adUnitId), RewardedAdProvider {

    override fun type() = AdType.REWARDED

    override fun load(
        adRequest: AdRequest2,
        callback: AdLoadCallback,
    ) {
        val context = AdEventTracker.adsApplication
        // Obtained through getInstance rather than a constructor. The setListener call below
        // replaces any listener on the returned object.
        val ad = MaxRewardedAd.getInstance(adUnitId, context)
        val session = AdSession(provider = this, callback = callback).apply {
            this.adRequest = adRequest
            this.ad = ad
        }
        ad.setListener(RewardedListener(session, callback))
        ad.loadAd()
    }

    /**
     * Has no effect unless session.ad is a MaxRewardedAd. The revenue listener is set right before
     * showAd receives the activity.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? MaxRewardedAd)?.let { ad ->
            ad.setRevenueListener(PaidEventListener(session))
            ad.showAd(activity)
        }
    }
}
