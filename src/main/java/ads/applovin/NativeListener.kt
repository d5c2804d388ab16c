/*
 * Completes a native load. On success it stores the ad, marks the session loaded and keeps the
 * loader under the nativeAdLoader key for NativeAdapter.createView. On failure it records
 * NETWORK_LOAD_FAILED with the MAX error. Either way the callback receives the session.
 */
package ads.applovin

import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdSession
import com.android.haki.ads.base.AdapterError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

internal class NativeListener(
    session: AdSession,
    private val loader: MaxNativeAdLoader,
    private val callback: AdLoadCallback,
) : AdViewListenerBase(session) {

    override fun onNativeAdLoaded(
        nativeAdView: MaxNativeAdView?,
        ad: MaxAd
    ) {
        session.apply {
            // The ad reaches the session only here, because NativeAdapter.load has just the
            // loader.
            this.ad = ad
            isLoaded = true
            this.extras["nativeAdLoader"] = loader
            // the network name is read but not used
            ad.networkName
        }
        callback.onLoadResult(session)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        session.apply {
            failureReason = AdFailureReason.NETWORK_LOAD_FAILED
            this.error = AdapterError.ApplovinError(error.message, error)
        }
        callback.onLoadResult(session)
    }
}
