/*
 * Exposes the ad network choice and one ad unit id per ad format as properties delegated to
 * JsonRemote or StringRemote, each keyed by its own property name and given a default. All
 * defaults are computed once, when the object is first touched: the network from the device
 * locale, and each unit id through getStoredOrDefault with a literal fallback. Every default calls
 * HakiConfig.getHakiApplication, so the application context must be set before first access. The
 * read-only camelCase getters at the bottom read those delegated vars.
 */
package app.config

import com.android.haki.ads.base.Network
import app.debugpanel.ConfigLambda
import app.ui.flags.JsonRemote
import app.ui.flags.RemoteManager
import app.ui.flags.StringRemote
import install.referrer.infoString
import app.util.DebugUtils.getMetaData as getStoredOrDefault

object AdDefaults {
    init {
        // Object init runs in textual order, so this listener is in RemoteManager.listeners before
        // any delegate below is built; if any initializer below throws, the object fails to load
        // and later accesses fail too.
        RemoteManager.listeners.add(ConfigLambda(6))
    }

    // Mặc định theo locale: ru dùng AppLovin, còn lại dùng AdMob
    var haki_mediation: Network by JsonRemote(
        "haki_mediation",
        run {
            // The default is evaluated once, when the object loads, so a later locale change does
            // not alter it.
            val app = HakiConfig.getHakiApplication()
            val configuration = app.resources.configuration
            // Only the first, highest-priority locale is checked.
            val locale = configuration.locales[0]
            val info = app.log
            infoString("Hiện tại locale: $locale", info)
            // Either field matching selects APPLOVIN. For example, language "ru" with country "US"
            // gives APPLOVIN, language "uk" with country "RU" also gives APPLOVIN, and language
            // "en" with country "US" gives ADMOB.
            val networkLocal =
                if (locale.language.lowercase() == "ru" || locale.country.lowercase() == "ru") Network.APPLOVIN else Network.ADMOB
            infoString("Mediation local: $networkLocal", app.log)
            networkLocal
        }
    )

    /**
     * The same string serves as the delegate key and as the lookup key for getStoredOrDefault. The
     * cast throws ClassCastException if the lookup returns a non-String, which aborts loading this
     * object.
     */
    var haki_admob_interstitial_default: String by StringRemote(
        "haki_admob_interstitial_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_interstitial_default", "ca-app-pub-3940256099942544/1033173712") as String
    )
    var haki_admob_app_open_default: String by StringRemote(
        "haki_admob_app_open_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_app_open_default", "ca-app-pub-3940256099942544/9257395921") as String
    )
    var haki_admob_rewarded_default: String by StringRemote(
        "haki_admob_rewarded_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_rewarded_default", "ca-app-pub-3940256099942544/5224354917") as String
    )
    var haki_admob_banner_default: String by StringRemote(
        "haki_admob_banner_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_banner_default", "ca-app-pub-3940256099942544/6300978111") as String
    )
    var haki_admob_banner_adaptive_default: String by StringRemote(
        "haki_admob_banner_adaptive_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_banner_adaptive_default", "ca-app-pub-3940256099942544/9214589741") as String
    )
    var haki_admob_banner_collapsible_default: String by StringRemote(
        "haki_admob_banner_collapsible_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_banner_collapsible_default", "ca-app-pub-3940256099942544/2014213617") as String
    )
    var haki_admob_native_default: String by StringRemote(
        "haki_admob_native_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_admob_native_default", "ca-app-pub-3940256099942544/2247696110") as String
    )

    // AppLovin
    var haki_applovin_interstitial_default: String by StringRemote(
        "haki_applovin_interstitial_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_interstitial_default", "YOUR_APPLOVIN_INTERSTITIAL_AD_UNIT_ID") as String
    )
    var haki_applovin_app_open_default: String by StringRemote(
        "haki_applovin_app_open_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_app_open_default", "YOUR_APPLOVIN_APP_OPEN_AD_UNIT_ID") as String
    )
    var haki_applovin_rewarded_default: String by StringRemote(
        "haki_applovin_rewarded_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_rewarded_default", "YOUR_APPLOVIN_REWARDED_AD_UNIT_ID") as String
    )
    var haki_applovin_banner_default: String by StringRemote(
        "haki_applovin_banner_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_banner_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID") as String
    )
    var haki_applovin_banner_adaptive_default: String by StringRemote(
        "haki_applovin_banner_adaptive_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_banner_adaptive_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID") as String
    )
    var haki_applovin_banner_collapsible_default: String by StringRemote(
        "haki_applovin_banner_collapsible_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_banner_collapsible_default", "YOUR_APPLOVIN_BANNER_AD_UNIT_ID") as String
    )
    var haki_applovin_native_default: String by StringRemote(
        "haki_applovin_native_default",
        getStoredOrDefault(HakiConfig.getHakiApplication(), "haki_applovin_native_default", "YOUR_APPLOVIN_NATIVE_AD_UNIT_ID") as String
    )

    // The unit ids under the names the ad factory reads
    val adMobInterstitial: String get() = haki_admob_interstitial_default
    /**
     * Like the line above it, each of these getters reads its delegated var on every call rather
     * than keeping its own copy. A write to the var therefore shows up here on the next read.
     */
    val adMobAppOpen: String get() = haki_admob_app_open_default
    val adMobRewarded: String get() = haki_admob_rewarded_default
    val adMobBanner: String get() = haki_admob_banner_default
    val adMobBannerAdaptive: String get() = haki_admob_banner_adaptive_default
    val adMobBannerCollapsible: String get() = haki_admob_banner_collapsible_default
    val adMobNative: String get() = haki_admob_native_default
    val appLovinInterstitial: String get() = haki_applovin_interstitial_default
    val appLovinAppOpen: String get() = haki_applovin_app_open_default
    val appLovinRewarded: String get() = haki_applovin_rewarded_default
    val appLovinBanner: String get() = haki_applovin_banner_default
    val appLovinBannerAdaptive: String get() = haki_applovin_banner_adaptive_default
    val appLovinBannerCollapsible: String get() = haki_applovin_banner_collapsible_default
    val appLovinNative: String get() = haki_applovin_native_default
}
