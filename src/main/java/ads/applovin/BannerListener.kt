/*
 * Finishes a banner load through the view-listener path: success marks the session loaded, and
 * failure records NETWORK_LOAD_FAILED with the MAX error. In both cases the callback receives the
 * same session, to be read by isLoaded or failureReason.
 */
package ads.applovin

import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdSession
import com.android.haki.ads.base.AdapterError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

internal class BannerListener(
    session: AdSession,
    private val callback: AdLoadCallback,
) : AdViewListenerBase(session) {

    override fun onAdLoaded(ad: MaxAd) {
        session.apply {
            isLoaded = true
            // the network name is read but not used
            ad.networkName
        }
        callback.onLoadResult(session)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        session.apply {
            failureReason = AdFailureReason.NETWORK_LOAD_FAILED
            this.error = AdapterError.ApplovinError(error.message, error)
        }
        callback.onLoadResult(session)
    }
}
