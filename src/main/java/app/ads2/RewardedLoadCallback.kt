/*
 * Turns an AdMob rewarded load result into session state and then notifies the callback. The
 * callback is invoked on both success and failure, so callers tell the two apart through
 * session.loaded or failureReason.
 */
package app.ads2

import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdSession
import com.android.haki.ads.base.AdapterError
import com.android.haki.ads.base.Network
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

class RewardedLoadCallback(
    private val session: AdSession,
    private val callback: AdLoadCallback
) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Only no-fill gets its own reason; every other AdMob error code maps to
        // NETWORK_LOAD_FAILED.
        session.failureReason = if (adError.code == AdRequest.ERROR_CODE_NO_FILL) {
            AdFailureReason.NETWORK_NO_FILL
        } else {
            AdFailureReason.NETWORK_LOAD_FAILED
        }
        // Keeps the raw LoadAdError alongside its message for later inspection.
        session.error = AdapterError.AdmobError(adError.message, adError)
        val networkCompanion = Network.Companion
        adError.responseInfo?.loadedAdapterResponseInfo?.adSourceName
        adError.responseInfo
        callback.onLoadFinished(session)
    }

    override fun onAdLoaded(ad: RewardedAd) {
        // loaded and ad are set before the callback runs, so the callback sees a ready session.
        session.loaded = true
        session.ad = ad
        val networkCompanion = Network.Companion
        ad.responseInfo.loadedAdapterResponseInfo?.adSourceName
        ad.responseInfo
        callback.onLoadFinished(session)
    }
}
