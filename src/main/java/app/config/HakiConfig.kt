/*
 * Holds the library-wide ad settings as a singleton. On first load it reads the raw resource named
 * "placements", parses it with Gson into PlacementPrimaryConfig and forces enable to true. That
 * parsed object then serves as the default for haki_primary_placements. The other settings are
 * JsonRemote, BooleanRemote, LongRemote or StringRemote delegated properties, each keyed by its
 * own name, and some have plain getters. Loading the object fails unless AppContextHolder already
 * holds an AdsApplication and the placements resource exists.
 */
package app.config

import app.ads.AdsApplication
import app.debugpanel.ConfigLambda
import app.ui.flags.BooleanRemote
import app.ui.flags.JsonRemote
import app.ui.flags.LongRemote
import app.ui.flags.StringRemote
import app.util.GsonHolder
import appcontext.AppContextHolder
import android.content.Context
import com.android.haki.ads.config.AdEnableConfig
import com.android.haki.ads.config.PlacementPrimaryConfig
import install.referrer.TimberTagDelegate
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object HakiConfig {
    val log by TimberTagDelegate("HakiConfig")

    @JvmField
    val instance: HakiConfig = this

    /**
     * The application context lives in AppContextHolder; setting it here also loads HakiConfig.
     */
    var context: Context?
        get() = AppContextHolder.context
        set(value) { AppContextHolder.context = value }

    /**
     * Assigned only in the init block below, which must stay above the haki_primary_placements
     * delegate because that delegate reads this value.
     */
    val placementConfig: PlacementPrimaryConfig

    init {
        val context = getHakiApplication()
        // The raw resource is looked up by name at runtime; 0 means it is absent, which leaves
        // json null.
        val resId = context.resources.getIdentifier("placements", "raw", context.packageName)
        val json = if (resId != 0) {
            val stream = context.resources.openRawResource(resId)
            val text = stream.bufferedReader(Charsets.UTF_8).use { it.readText() }
            stream.close()
            text
        } else null
        // A missing resource throws IllegalStateException here, so HakiConfig cannot load at all.
        checkNotNull(json) { "Khong tim thay R.raw.placements.json" }

        log.i("haki.json: $json")

        // GsonHolder parse vào Kotlin PlacementPrimaryConfig
        val obj = GsonHolder.gson.fromJson(json, PlacementPrimaryConfig::class.java)
        // Whatever the JSON says, enable is set to true on the parsed object.
        placementConfig = obj.apply { enable = true }
    }

    var haki_enable: AdEnableConfig by JsonRemote("haki_enable", AdEnableConfig()).apply {
        listener = ConfigLambda(4)
    }

    val haki_primary_placements: PlacementPrimaryConfig by JsonRemote("haki_primary_placements", placementConfig).apply {
        listener = ConfigLambda(5)
    }

    var haki_fallback_enabled: Boolean by BooleanRemote("haki_fallback_enabled", true)

    var haki_ad_guard_enabled: Boolean by BooleanRemote("haki_ad_guard_enabled", true)

    var haki_jetpack_compose_enabled: Boolean by BooleanRemote("haki_jetpack_compose_enabled", false)

    /**
     * 30 seconds expressed in milliseconds: 30000.
     */
    var haki_timeout: Long by LongRemote("haki_timeout", 30.toDuration(DurationUnit.SECONDS).inWholeMilliseconds)

    /**
     * 20 seconds expressed in milliseconds: 20000.
     */
    var haki_fullscreen_frequency: Long by LongRemote(
        "haki_fullscreen_frequency",
        20.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    )

    /**
     * 0 seconds gives 0 ms.
     */
    var haki_inline_frequency: Long by LongRemote(
        "haki_inline_frequency",
        0.toDuration(DurationUnit.SECONDS).inWholeMilliseconds
    )

    var haki_pool_size_fullscreen: Long by LongRemote("haki_pool_size_fullscreen", 1L)

    var haki_pool_size_native: Long by LongRemote("haki_pool_size_native", 2L)

    val layoutId: Int = 2131558458

    internal var haki_app_update_type: String by StringRemote("haki_app_update_type", "none")

    internal val haki_app_update_mode: String by StringRemote("haki_app_update_mode", "default")

    internal val haki_app_update_content: String by StringRemote(
        "haki_app_update_content",
        "- \uD83D\uDEE0 Fix crash issues\n- \uD83D\uDE80 Improve performance\n- \uD83D\uDD12 Security enhancements\n- \uD83C\uDF89 More exciting features"
    )

    val appUpdateType: String get() = haki_app_update_type

    /**
     * Writes through the StringRemote delegate, so appUpdateType returns the new value on its next
     * read.
     */
    fun setAppUpdateType(value: String) {
        haki_app_update_type = value
    }

    val appUpdateMode: String get() = haki_app_update_mode

    val timeout: Long get() = haki_timeout

    val fallbackEnabled: Boolean get() = haki_fallback_enabled

    val jetpackComposeEnabled: Boolean get() = haki_jetpack_compose_enabled

    /**
     * The inline refresh delay used when a placement sets none (-1).
     */
    val defaultDelay: Long get() = haki_inline_frequency

    val poolSizeFullscreen: Long get() = haki_pool_size_fullscreen

    val poolSizeNative: Long get() = haki_pool_size_native

    /**
     * Every AdDefaults and HakiConfig initializer depends on this call. It throws until
     * AppContextHolder.context holds an AdsApplication.
     */
    fun getHakiApplication(): AdsApplication {
        return AppContextHolder.context as? AdsApplication
            ?: throw IllegalStateException("Haki has not been initialized.")
    }

    /**
     * Performs the same check and throws the same way as getHakiApplication.
     */
    fun getApplication(): AdsApplication = getHakiApplication()
}
