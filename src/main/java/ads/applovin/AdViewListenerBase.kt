/*
 * Shared base listener for MAX banner views and native ads: it implements the banner view listener
 * and extends the native listener class, so one object fits either path. Clicks from both paths
 * end in onClicked and display failures in onShowFailed. Load results go to subclasses through the
 * open no-op methods. Shown and hidden are not reported here; the adapters report shown when the
 * view attaches.
 */
package ads.applovin

import app.ad.AdSession
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import app.ad.AdFailureReason
import com.android.haki.ads.base.AdapterError

internal abstract class AdViewListenerBase(
    val session: AdSession
) : MaxAdViewAdListener, MaxNativeAdListener() {
    override fun onAdLoaded(ad: MaxAd) {
        // Intentionally empty implementation
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Intentionally empty implementation
    }

    /**
     * The reason and error are written before the listener is notified, so it finds them on the
     * session.
     */
    final override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        session.apply {
            failureReason = AdFailureReason.SHOW_FAILED
            this.error = AdapterError.ApplovinError(error.message, error)
        }
        session.listener?.onShowFailed(session)
    }

    final override fun onAdDisplayed(ad: MaxAd) {
        // Intentionally empty implementation
    }

    final override fun onAdHidden(ad: MaxAd) {
        // Intentionally empty implementation
    }

    final override fun onAdClicked(ad: MaxAd) {
        session.listener?.onClicked(session)
    }

    final override fun onAdExpanded(ad: MaxAd) {
        // Intentionally empty implementation
    }

    final override fun onAdCollapsed(ad: MaxAd) {
        // Intentionally empty implementation
    }

    final override fun onNativeAdClicked(nativeAd: MaxAd) {
        session.listener?.onClicked(session)
    }
}
