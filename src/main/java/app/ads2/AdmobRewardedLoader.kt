/*
 * Loads and shows AdMob rewarded ads through an AdSession. loadAd hands the result to
 * RewardedLoadCallback, which fills in the session. show sets full-screen, paid-event and reward
 * listeners before showing the ad, in that order.
 */
package app.ads2

import android.app.Activity
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.PaidEventListener
import app.ad.RewardedAdProvider
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import tracking.AdEventTracker

class AdmobRewardedLoader(name: String) : BaseRewardedProvider(name), RewardedAdProvider {
    override fun type() = AdType.REWARDED

    override fun loadAd(request: AdRequest2, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        session.request = request
        RewardedAd.load(
            AdEventTracker.appContext(),
            adUnitId,
            AdRequest.Builder().build(),
            RewardedLoadCallback(session, callback)
        )
    }

    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? RewardedAd)?.let { ad ->
            ad.fullScreenContentCallback = FullScreenListener(session)
            ad.onPaidEventListener = PaidEventListener(session)
            ad.show(activity, RewardListener(session, 24))
        }
    }
}
