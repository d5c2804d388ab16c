package utils

import android.content.Context
import app.config.HakiConfig
import app.util.DebugUtils

/**
 * The app's version name.
 */
fun Context.getAppVersion(): String = DebugUtils.getAppVersion(this)

/**
 * Whether the update notice goes out without an answer from Play: when remote config announces a
 * real update (haki_app_update_type "real").
 */
fun isAutoStart(context: Context): Boolean = HakiConfig.appUpdateType == "real"
