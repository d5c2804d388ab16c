package config

import app.analytics.AnalyticsLogger
import app.ui.flags.StringRemote
import app.util.DebugUtils
import appcontext.AppContextHolder
import com.google.firebase.analytics.ParametersBuilder

/**
 * Values of the in-app update screens.
 */
object PrefManager {
    /**
     * The running app's version name.
     */
    val versionName: String
        get() = DebugUtils.getAppVersion(AppContextHolder.get())

    /**
     * How the settings version view shows: "none" is the plain version text; any other value is
     * the ad button (ShimmerLayout) that opens the update screen.
     */
    var btnAdOverlay: String by StringRemote("haki_btn_ad_overlay", "shimmer")

    /**
     * Logs that an update notice of [type] was posted.
     */
    fun logNotification(type: String) {
        val params = ParametersBuilder()
        params.param("type", type)
        AnalyticsLogger.logEvent("hk_app_update_notification", null, params.bundle)
    }
}
