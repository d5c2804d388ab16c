package app.ads

import ad.tracking.AdFrequencyInterceptor
import ad.tracking.AdGuardInterceptor
import ad.tracking.AdReloadInterceptor
import ad.tracking.AdTrackingInterceptor
import ad.tracking.DebugInterceptor
import ad.tracking.PlacementEventInterceptor
import android.app.Activity
import app.ad.AdSession
import app.ad.AdShowRequest
import app.analytics.AnalyticsPluginContext
import app.config.AdsEnvironment
import app.config.AdsSettings
import app.config.HakiConfig
import app.core.currentNetwork
import app.ads3.AdManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.EmptyAd
import event.EventContext
import install.referrer.TimberTagDelegate
import timber.log.Timber

/**
 * Holds the app's ad manager and builds the ad unit that a placement shows, wrapped in the
 * placement chain (debug, frequency, test-ad guard, tracking, reload, placement events).
 */
object AnalyticsHolder {
    val log: Timber.Tree by TimberTagDelegate("HakiAds")

    @Volatile
    var initialized = false

    lateinit var adManager: AdManager

    /**
     * Ad statistics of the sessions (AdSessionListener).
     */
    val tracker = AdStatsTracker()

    @JvmStatic
    fun getInstance(): AdManager = adManager

    @JvmStatic
    fun current(): AdManager = adManager

    @JvmStatic
    fun currentActivity(): Activity? = AnalyticsPluginContext.currentActivity

    @JvmStatic
    fun isDebugMode(): Boolean = AdsEnvironment.debugMode.get()

    @JvmStatic
    fun settings(): AdsSettings = AdsSettings

    /**
     * Whether ads may be shown at all: on in the app, on for this manager, on by remote config.
     */
    @JvmStatic
    fun isEnabled(): Boolean =
        AdsSettings.adsEnabled && (!::adManager.isInitialized || adManager.enabled) && HakiConfig.haki_enable.enable

    /**
     * The unit for [placementId]: the placement config's ad type, else [adType], else
     * [defaultType]; an empty unit when ads or the placement are off.
     */
    @JvmStatic
    @JvmOverloads
    fun getAdUnit(placementId: String, adType: AdType?, defaultType: AdType? = null): AdShowRequest {
        val placements = HakiConfig.haki_primary_placements
        val placement = if (placements.enable) placements.find(placementId) else null
        val type = placement?.adType ?: adType ?: defaultType ?: AdType.EMPTY
        val network = currentNetwork()
        val frequency = placement?.frequency ?: -1L
        val delay = placement?.delay ?: -1L
        val enabled = placement?.enable ?: true
        val context = EventContext(placementId, type, network, enabled, frequency, delay)
        val unit: AdShowRequest = when {
            !AdsSettings.adsEnabled || (::adManager.isInitialized && !adManager.enabled) -> EmptyAd.LocalDisabled()
            !HakiConfig.haki_enable.enable -> EmptyAd.RemoteDisabled()
            !enabled -> EmptyAd.PlacementDisabled()
            type == AdType.EMPTY -> type.emptyAd()
            !::adManager.isInitialized -> type.emptyAd()
            else -> adManager.adConfig?.unitFor(network, type) ?: type.emptyAd()
        }
        log.d("getAdUnit $placementId -> $context: $unit")
        return DebugInterceptor(
            context,
            AdFrequencyInterceptor(
                context,
                AdGuardInterceptor(
                    context,
                    AdTrackingInterceptor(
                        context,
                        AdReloadInterceptor(context, PlacementEventInterceptor(context, unit)),
                    ),
                ),
            ),
        )
    }
}

/**
 * Counts the ad events of all sessions and logs them.
 */
class AdStatsTracker {
    private val log by TimberTagDelegate("HakiAdStats")
    var impressions = 0L
        private set
    var clicks = 0L
        private set
    var failures = 0L
        private set
    var shows = 0L
        private set
    var paidEvents = 0L
        private set

    fun impression(session: AdSession) {
        impressions++
        log.v("impression $session")
    }

    fun failed(session: AdSession) {
        failures++
        log.v("failed $session")
    }

    fun clicked(session: AdSession) {
        clicks++
        log.v("clicked $session")
    }

    fun shown(session: AdSession) {
        shows++
        log.v("shown $session")
    }

    fun revenue(session: AdSession) {
        log.v("revenue ${session.revenue} $session")
    }

    fun paid(session: AdSession) {
        paidEvents++
        log.v("paid ${session.revenue} $session")
    }
}
