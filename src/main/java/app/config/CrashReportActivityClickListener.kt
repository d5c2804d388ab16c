/*
 * Handles the two buttons of the crash handler screen, choosing behaviour from the action code
 * given at construction. The restart action logs analytics events, builds an intent for the app's
 * launcher activity, starts it if it has a component, then finishes the activity and ends the
 * process. Any other action builds a text report from the package, the device and the crash
 * intent's stack trace extra, and shows it in a dialog. Both paths read the user's message and the
 * stack trace from the hosting HakiCrashHandlerActivity.
 */
package app.config

import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Build
import android.os.Process
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.android.haki.system.HakiCrashHandlerActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.zip.ZipFile
import kotlin.system.exitProcess

/**
 * The action value CLICK_RESTART (0) restarts the app; any other value opens the details dialog.
 */
class CrashReportActivityClickListener(
    private val activity: HakiCrashHandlerActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        if (action != CLICK_RESTART) {
            showMoreInfo()
            return
        }
        // Feedback is sent only when the user typed something. The combined text is cut to its
        // first 1000 characters: a 900-character message plus ", error:" leaves 92 characters of
        // trace. A missing extra shows up as the text "null".
        if (activity.userMessage.isNotBlank()) {
            Firebase.analytics.logEvent("user_crash_report") {
                param(
                    "page_location",
                    (activity.userMessage + ", error:" + activity.intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")).take(1000)
                )
            }
        }
        Firebase.analytics.logEvent("scCrashHandler_Restart_CLICK") { }
        Firebase.analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "scCrashHandler")
            param(FirebaseAnalytics.Param.SCREEN_CLASS, "scCrashHandler_Restart_CLICK")
        }
        // This is null when the package has no launcher activity. In that case launchActivity
        // stays null, and it also stays null when the class lookup fails (an activity alias).
        val launchIntent: Intent? = activity.packageManager
            .getLaunchIntentForPackage(activity.packageName)

        // Xác định lớp của Activity khởi động
        var launchActivity: Class<*>? = null
        if (launchIntent != null && launchIntent.component != null) {
            try {
                // Loading the class by name is what lets the restart use an explicit
                // Intent(activity, class).
                launchActivity = Class.forName(launchIntent.component!!.className)
            } catch (e: ClassNotFoundException) {
                Log.e(activity.tag, "Lỗi khi xác định lớp restart activity qua getLaunchIntentForPackage, chi tiết sau:", e)
            }
        }

        // Without the class the launch intent itself restarts the app; without either, nothing does.
        val newIntent = if (launchActivity != null) Intent(activity, launchActivity) else Intent(launchIntent ?: Intent())
        // CLEAR_TASK takes effect only together with NEW_TASK; it drops the crashed task's back
        // stack so the restart begins with a fresh stack.
        newIntent.addFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )
        // Intent() has no component, so nothing is started when the package has no launch intent.
        // A copy of the launch intent keeps its component and is still started.
        if (newIntent.component != null) {
            newIntent.setAction(Intent.ACTION_MAIN)
            newIntent.addCategory(Intent.CATEGORY_LAUNCHER)
            activity.startActivity(newIntent)
        }
        activity.finish()

        // The process is ended even when no restart intent was sent. exitProcess with status 10
        // runs only if killProcess returns.
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
    private fun showMoreInfo() {
        // Lấy lỗi và Intent
        val intent = activity.intent

        // Lấy thông tin bổ sung
        val lastModifiedDate = Date()
        // Locale.US keeps the digits and separators the same on every device.
        val formatDate: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

        // Lấy ngày biên dịch
        val buildTime: Long = try {
            val packageInfo = activity.packageManager.getApplicationInfo(activity.packageName, 0)
            val dexPath = packageInfo.sourceDir
            val zipFile = ZipFile(dexPath)
            // The modification time of classes.dex inside the installed APK stands in for the
            // build time. A missing entry throws, and the catch turns that into 0.
            val time = zipFile.getEntry("classes.dex").time
            zipFile.close()
            time
        } catch (ignored: Exception) {
            0L
        }
        // Both 0 from the catch and -1 from an entry with no time fall below the threshold, so the
        // report then leaves out the build date line.
        val buildDateAsString: String? = if (buildTime > 631152000000L) { // 631152000000L = 1 Jan 1990
            val buildDate = Date(buildTime)
            formatDate.format(buildDate)
        } else {
            null
        }

        // Lấy thông tin thiết bị
        val deviceModel = Build.MODEL
        val manufacturer = Build.MANUFACTURER
        // A manufacturer "Acme" with model "Acme X1" gives "Acme X1"; the same manufacturer with
        // model "X1" gives "Acme X1" too.
        val fullDeviceModelName = if (deviceModel.startsWith(manufacturer, ignoreCase = true)) {
            deviceModel
        } else {
            "$manufacturer $deviceModel"
        }

        // Lấy phiên bản phát hành từ PackageInfo
        val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            activity.packageManager.getPackageInfo(activity.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
        } else {
            activity.packageManager.getPackageInfo(activity.packageName, 0)
        }
        val appVersionName = info.versionName
        // Xây dựng nội dung thông báo
        var moreInfo = "Build version: $appVersionName \n"
        if (buildDateAsString != null) {
            moreInfo += "Build date: $buildDateAsString \n"
        }
        moreInfo += "Current date: ${formatDate.format(lastModifiedDate)} \n" +
            "Device: $fullDeviceModelName \n" +
            "OS version: Android ${Build.VERSION.RELEASE} (SDK ${Build.VERSION.SDK_INT}) \n \n"
        if (activity.userMessage.isNotBlank()) {
            moreInfo += "User feedback: ${activity.userMessage} \n \n"
        }
        // A missing stack trace extra is printed as "null".
        moreInfo += "Stack trace:  \n${intent.getStringExtra("com.android.haki.EXTRA_STACK_TRACE")}"

        // Hiển thị AlertDialog
        AlertDialog.Builder(activity)
            .setTitle("Error details")
            .setMessage(moreInfo)
            .setPositiveButton("Close", null)
            .setNegativeButton("Copy", CopyClickListener(activity, moreInfo))
            .create()
            .also { dialog ->
                dialog.show();
                // Giảm kích thước văn bản
                val messageTextView = dialog.findViewById<TextView>(android.R.id.message);
                // The view can be looked up only after show() builds it. The size is 8 dp
                // converted by hand with the system display metrics: 480 dpi gives 480 / 160 * 8 =
                // 24 px.
                messageTextView?.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    Resources.getSystem().displayMetrics.densityDpi / 160.0f * 8
                )
            }
    }

    companion object {
        private const val CLICK_RESTART = 0
    }
}
