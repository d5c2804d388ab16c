package ads

import app.ads.AnalyticsHolder
import com.android.haki.ads.base.AdType
import tracking.AdEventTracker

/**
 * A fullscreen placement to load ahead and show later.
 */
object HakiAds {
    @JvmStatic
    fun isDebug(): Boolean = AnalyticsHolder.isDebugMode()

    @JvmStatic
    fun showFullscreenAd(placement: String, type: AdType): FullscreenAdHandle = FullscreenAdHandle(placement, type)
}

class FullscreenAdHandle(private val placement: String, private val type: AdType) {
    /**
     * Starts loading the placement's ad.
     */
    fun ensureLoaded() {
        AnalyticsHolder.getAdUnit(placement, type).load()
    }

    /**
     * Shows the ad if there is one, then runs [block] (once, in every case).
     */
    fun showOrRun(block: () -> Unit) {
        AdEventTracker.showAd(placement, type) { block() }
    }
}
