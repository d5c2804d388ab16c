/*
 * Bridges AdMob callbacks to an AdSession by writing what happened onto the session first, then
 * passing the event on. Load results go to the AdLoadCallback's onLoadFinished, which picks
 * onLoaded or onFailed by session.isLoaded and then calls its load listener. Show, impression,
 * click, dismiss and reward events go through session.listener, which hands each on to every entry
 * of session.listeners. Fields are set before the forwarding call because the listeners read them.
 */
package app.ads2

import ads.admob.AdmobFullscreenLoader
import ads.admob.AdmobInlineLoader
import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdSession
import com.android.haki.ads.base.AdapterError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

typealias BaseRewardedProvider = AdmobFullscreenLoader

typealias BaseNativeProvider = AdmobInlineLoader

/**
 * Load and view events of an AdMob banner or native ad.
 */
class NativeAdListener(
    private val session: AdSession,
    private val callback: AdLoadCallback,
) : AdListener() {
    override fun onAdLoaded() {
        // a banner reports its load here; a native ad reports it through forNativeAd
        if (session.ad is AdView) {
            // This must come before onLoadFinished, because onLoadResult reads isLoaded to pick
            // onLoaded over onFailed.
            session.loaded = true
            callback.onLoadFinished(session)
        }
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        // A no-fill code gives NETWORK_NO_FILL, and any other code gives NETWORK_LOAD_FAILED.
        // isLoaded is not touched here, so a session not yet marked loaded is routed to onFailed.
        session.failureReason = if (adError.code == AdRequest.ERROR_CODE_NO_FILL) AdFailureReason.NETWORK_NO_FILL else AdFailureReason.NETWORK_LOAD_FAILED
        session.error = AdapterError.AdmobError(adError.message, adError)
        callback.onLoadFinished(session)
    }

    /**
     * An inline ad has no separate show callback, so its impression also reports it as shown, with
     * onShown going before onImpression.
     */
    override fun onAdImpression() {
        session.listener?.onShown(session)
        session.listener?.onImpression(session)
    }

    override fun onAdClicked() {
        session.listener?.onClicked(session)
    }
}

/**
 * Show events of an AdMob fullscreen ad.
 */
class FullScreenListener(private val session: AdSession) : FullScreenContentCallback() {
    override fun onAdShowedFullScreenContent() {
        session.listener?.onShown(session)
    }

    override fun onAdImpression() {
        session.listener?.onImpression(session)
    }

    override fun onAdClicked() {
        session.listener?.onClicked(session)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        // The reason is set before onShowFailed so listeners see SHOW_FAILED. AdDismissRunnable in
        // mode 0 only fills a null reason, so it keeps this value.
        session.failureReason = AdFailureReason.SHOW_FAILED
        session.listener?.onShowFailed(session)
    }

    override fun onAdDismissedFullScreenContent() {
        session.listener?.onDismissed(session)
    }
}

/**
 * The earned reward of an AdMob rewarded ad: stored on the session, then reported.
 */
class RewardListener(private val session: AdSession, private val kind: Int) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(reward: RewardItem) {
        // The reward item is stored before onRewarded so listeners can read it from the session.
        session.reward = reward
        session.listener?.onRewarded(session)
    }
}
