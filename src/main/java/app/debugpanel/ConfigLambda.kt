/*
 * Works as one callback whose mode picks its job, with each mode casting its argument to a
 * different type. Mode 0 builds a DebugSection of AppLovin ad unit values read from manifest
 * metadata. Modes 1 to 5 serialise, pass through, configure Remote Config fetching, or pick an ad
 * config. Any other mode reacts to a changed unit id by rebuilding the ad factory.
 */
package app.debugpanel

import android.content.Context
import app.ads.AnalyticsHolder
import app.config.HakiConfig as AdConfig
import app.config.AdDefaults
import app.format.Strings
import app.util.GsonHolder
import tracking.AdEventTracker
import app.util.DebugUtils
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class ConfigLambda : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            val context = p1 as Context
            // All rows share this copier. Tapping a row passes the row's note, here the raw
            // metadata value, to be copied.
            val copy = ClipboardAction(context, 0)
            val section = DebugSection("AppLovin Ad Units")
            try {
                // Each lookup has its own try block. If reading fails or the value is not a
                // String, only that row changes, to "Not found in manifest" with empty copy text.
                val sdkKey = DebugUtils.readMetaData(
                    context,
                    "applovin.sdk.key",
                    ""
                ) as String?
                section.addTextField("SDK Key", Strings.describe(sdkKey), sdkKey, copy)
            } catch (e: Exception) {
                section.addTextField("SDK Key", "Not found in manifest", "", copy)
            }

            try {
                // The third argument is the value passed to readMetaData as the default for this
                // key.
                val interstitial = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_interstitial_default",
                    "<applovin-interstitial-unit-id>"
                ) as String?
                section.addTextField("Interstitial", Strings.describe(interstitial), interstitial, copy)
            } catch (e: Exception) {
                section.addTextField("Interstitial", "Not found in manifest", "", copy)
            }

            try {
                val appOpen = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_app_open_default",
                    "<applovin-app-open-unit-id>"
                ) as String?
                section.addTextField("App Open", Strings.describe(appOpen), appOpen, copy)
            } catch (e: Exception) {
                section.addTextField("App Open", "Not found in manifest", "", copy)
            }

            try {
                val rewarded = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_rewarded_default",
                    "<applovin-rewarded-unit-id>"
                ) as String?
                section.addTextField("Rewarded", Strings.describe(rewarded), rewarded, copy)
            } catch (e: Exception) {
                section.addTextField("Rewarded", "Not found in manifest", "", copy)
            }

            try {
                val banner = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_banner_default",
                    "<applovin-banner-unit-id>"
                ) as String?
                section.addTextField("Banner", Strings.describe(banner), banner, copy)
            } catch (e: Exception) {
                section.addTextField("Banner", "Not found in manifest", "", copy)
            }

            try {
                // The adaptive and collapsible banners are given the same default as the plain
                // banner.
                val bannerAdaptive = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_banner_adaptive_default",
                    "<applovin-banner-unit-id>"
                ) as String?
                section.addTextField("Banner Adaptive", Strings.describe(bannerAdaptive), bannerAdaptive, copy)
            } catch (e: Exception) {
                section.addTextField("Banner Adaptive", "Not found in manifest", "", copy)
            }

            try {
                val bannerCollapsible = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_banner_collapsible_default",
                    "<applovin-banner-unit-id>"
                ) as String?
                section.addTextField("Banner Collapsible", Strings.describe(bannerCollapsible), bannerCollapsible, copy)
            } catch (e: Exception) {
                section.addTextField("Banner Collapsible", "Not found in manifest", "", copy)
            }

            try {
                val native = DebugUtils.readMetaData(
                    context,
                    "haki_applovin_native_default",
                    "<applovin-native-unit-id>"
                ) as String?
                section.addTextField("Native", Strings.describe(native), native, copy)
            } catch (e: Exception) {
                section.addTextField("Native", "Not found in manifest", "", copy)
            }
            // If adding the inspector button throws, the section is still returned without that
            // button.
            try {
                section.addButton(
                    "Open Applovin Inspector",
                    InspectorAction(context, 1)
                )
            } catch (e: Exception) {
            }
            section
        }

        // Mode 1 serialises the argument to JSON with the shared Gson instance.
        1 -> GsonHolder.gson.toJson(p1)
        // Mode 2 returns its argument unchanged.
        2 -> p1
        3 -> {
            (p1 as FirebaseRemoteConfigSettings.Builder).apply {
                // The minimum fetch interval is 3600 seconds, one hour. The builder is changed in
                // place and the result is Unit.
                setMinimumFetchIntervalInSeconds(3600)
                if (AnalyticsHolder.isEnabled()) {
                    setMinimumFetchIntervalInSeconds(3600)
                }
            }
            Unit
        }
        4 -> {
            // If variants is null or no variant matches, the config itself is returned. When
            // several variants match, the first in list order wins.
            val config = p1 as AdEnableConfig
            // Picks the variant whose version matches the running app version
            (config.variants?.firstOrNull {
                it.version.equals(
                    DebugUtils.normalize(AdEventTracker.currentVersion()),
                    ignoreCase = true
                )
            }
                ?: config)
        }
        5 -> {
            val config = p1 as PlacementPrimaryConfig
            // A disabled primary config is replaced by AdConfig.placementConfig, and an enabled
            // one is returned as is.
            if (!config.enable) {
                AdConfig.placementConfig
            } else {
                config
            }
        }
        else ->{
            // Only keys starting with "haki_admob_" or "haki_applovin_" trigger a rebuild. A key
            // such as "haki_admob_banner" rebuilds the factory, while other keys are only logged.
            val unitId = p1 as String
            AdConfig.log.i("Thay đổi unitId: $unitId, tạo lại adFactory.. ")
            // Recreates the ad factory when an ad unit id changes
            if (unitId.startsWith("haki_admob_") || unitId.startsWith("haki_applovin_")) {
                AnalyticsHolder.current().adFactory = AdConfig.getApplication()
                    .createFactory(AdDefaults)
            }
            Unit
        }
    }
    /**
     * Set once by the constructor, so one instance always runs the same branch.
     */
    val mode: Int

    constructor(mode: Int){
        this.mode = mode
    }
}
