/*
 * Turns MAX fullscreen-ad events into calls on the session's listener, so the interstitial,
 * app-open and rewarded listeners share one show path. Load results are left to subclasses, while
 * display, click, hide and reward handling is final here. Each handler first writes any failure or
 * reward into the session, then notifies session.listener; when that listener is null nothing is
 * reported.
 */
package ads.applovin

import app.ad.AdFailureReason
import app.ad.AdSession
import com.android.haki.ads.base.AdapterError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

internal abstract class AdListenerBase(
    val session: AdSession
) : MaxRewardedAdListener {
    final override fun onAdClicked(ad: MaxAd) {
        session.listener?.onClicked(session)
    }

    final override fun onAdDisplayed(ad: MaxAd) {
        session.listener?.onShown(session)
    }

    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        session.apply {
            failureReason = AdFailureReason.SHOW_FAILED
            this.error = AdapterError.ApplovinError(error.message, error)
        }
        session.listener?.onShowFailed(session)
    }

    final override fun onAdHidden(ad: MaxAd) {
        session.listener?.onHidden(session)
    }

    /**
     * The reward is stored before the listener is told, so onRewarded can read it from
     * session.reward.
     */
    final override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        session.reward = reward
        session.listener?.onRewarded(session)
    }
}
