package app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.widget.Toast

/**
 * Manifest meta-data, build and device checks shared by the platform layer and the debug panel.
 */
object DebugUtils {

    /**
     * The value of the manifest meta-data [key], or [default] when it is absent or of another type.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> getMetaData(context: Context, key: String, default: T): T {
        return try {
            val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            val value = info.metaData?.get(key) ?: return default
            if (default != null && !default!!::class.javaObjectType.isInstance(value)) default else value as T
        } catch (e: Exception) {
            default
        }
    }

    @JvmStatic
    fun <T> readMetaData(context: Context, key: String, default: T): T = getMetaData(context, key, default)

    @JvmStatic
    fun <T> readFlag(context: Context, key: String, default: T): T = getMetaData(context, key, default)

    @JvmStatic
    fun isDebuggable(context: Context): Boolean =
        (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isDebugBuild(context: Context): Boolean = isDebuggable(context)

    /**
     * Heuristic on the build fields that emulators report.
     */
    @JvmStatic
    fun isEmulator(context: Context?): Boolean {
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk") || Build.MANUFACTURER.contains("Genymotion") ||
            (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
    }

    @JvmStatic
    fun isWindowAttached(activity: Activity): Boolean =
        !activity.isFinishing && activity.window?.decorView?.isAttachedToWindow == true

    @JvmStatic
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Opens this app's store listing, in the store app when there is one, else in the browser.
     */
    @JvmStatic
    fun openStoreListing(context: Context) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${context.packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=${context.packageName}"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }

    /**
     * The update screen sends the user to the store before it finishes.
     */
    @JvmStatic
    fun onBeforeFinish(activity: Activity) = openStoreListing(activity)

    /**
     * The version without a build suffix such as "-debug" or " (12)": "1.2.3-debug" gives "1.2.3".
     */
    @JvmStatic
    fun normalize(version: String?): String = version.orEmpty().trim().split('-', ' ', '+').first()

    @JvmStatic
    fun getAppVersion(context: Context): String {
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
    }
}
