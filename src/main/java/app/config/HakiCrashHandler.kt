/*
 * Catches uncaught exceptions and, when it is judged reasonable, opens HakiCrashHandlerActivity
 * with the stack trace before passing the exception on to previousHandler. It also tracks activity
 * creation and started activities to decide whether the app is in the foreground. A crash
 * timestamp in private shared preferences is used to detect repeated crashes. Every exit path of
 * uncaughtException hands the exception to previousHandler, either at once or after a short delay.
 */
package app.config

import app.analytics.AnalyticsPluginListener
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.android.haki.system.HakiCrashHandlerActivity
import event.EventContext
import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import app.ad.AdSession

object HakiCrashHandler : Thread.UncaughtExceptionHandler,
    Application.ActivityLifecycleCallbacks,
    AnalyticsPluginListener {

    private const val TAG = "HakiUncaughtExceptionHandler"
    private const val HAKI_PREF_NAME = "HAKI_CRASH_HANDLER"
    private const val LAST_CRASH_TIMESTAMP_KEY = "LAST_CRASH_TIMESTAMP"
    private const val EXTRA_STACK_TRACE = "com.android.haki.EXTRA_STACK_TRACE"

    /**
     * Nothing in this object assigns previousHandler or application. They are only read here, and
     * when either is null the crash is not forwarded or handled.
     */
    @JvmField var previousHandler: Thread.UncaughtExceptionHandler? = null
    var defaultHandler: Thread.UncaughtExceptionHandler?
        get() = previousHandler
        set(value) { previousHandler = value }
    @JvmField var application: Application? = null
    /**
     * These fields are updated by the activity callbacks below. uncaughtException reads them to
     * decide whether a crash screen makes sense.
     */
    @JvmField var startedActivityCount = 0
    @JvmField var lastActivityCreatedMillis: Long = 0
    @JvmField var inBackground = true

    override fun uncaughtException(thread: Thread, exception: Throwable) {
        val app = this.application
        if (app == null) {
            Log.e(TAG, "Application is null, cannot proceed.")
            previousHandler?.uncaughtException(thread, exception)
            return
        }

        val sharedPref = app.getSharedPreferences(HAKI_PREF_NAME, Context.MODE_PRIVATE)
        val lastCrashTimestamp = sharedPref.getLong(LAST_CRASH_TIMESTAMP_KEY, -1)
        val now = java.util.Date().time
        // The default of -1 makes a first crash always pass this check. For example, a stored
        // crash at 10,000 ms with now at 11,500 ms gives 1,500 < 3000, so the activity is skipped.
        // The <= test ignores a stored time that lies in the future.
        if (lastCrashTimestamp <= now && now - lastCrashTimestamp < 3000) {
            Log.e(TAG, "App đã crash gần đây, không khởi chạy error activity để tránh vòng lặp. Kiểm tra xem app có crash ngay từ khởi tạo hay không?", exception)
            Log.i(TAG, "Su dung: $previousHandler -> $thread")
            previousHandler?.uncaughtException(thread, exception)
            return
        }
        val editor = sharedPref.edit()
        editor.putLong(LAST_CRASH_TIMESTAMP_KEY, java.util.Date().time)
        // commit() writes synchronously, so the timestamp is saved even if the process dies right
        // after.
        editor.commit()
        var processName: String? = null
        try {
            // Đọc trực tiếp từ file /proc/self/cmdline, hàm này có thể gây lỗi nên cần try...catch
            BufferedReader(FileReader("/proc/self/cmdline")).use { reader ->
                processName = reader.readLine().trim()
            }
        } catch (e: IOException) {
            // Bỏ qua nếu không đọc được file
        }
        // This avoids relaunching the crash activity when the crash comes from that activity's own
        // process, or from application startup.
        if (processName?.contains(":haki_activity_crash_handler_process") == true || causedByBindApplication(exception)) {
            Log.e(TAG, "Stack trace có dấu hiệu xung đột, không khởi chạy custom activity!", exception)
            previousHandler?.uncaughtException(thread, exception)
            return
        }
        val getCurrentTime = java.util.Date().time
        // A background crash still shows the activity if an activity was created within the last
        // 500 ms. For example, a creation at 1,200 with now at 1,600 is not below 1,100, so the
        // crash proceeds to the activity.
        if (inBackground && lastActivityCreatedMillis < getCurrentTime - 500) {
            previousHandler?.uncaughtException(thread, exception)
            return
        }
        val intent = Intent(app, HakiCrashHandlerActivity::class.java)
        val stringWriter = StringWriter()
        // The trace printed this way includes the "Caused by" sections of the cause chain.
        exception.printStackTrace(PrintWriter(stringWriter))
        var stackTrace = stringWriter.toString()
        // Cắt bớt stack trace quá dài
        if (stackTrace.length > 131071) {
            // 131047 characters plus the 24-character marker gives exactly 131071.
            stackTrace = stackTrace.substring(0, 131047) + " [stack trace too large]"
        }
        intent.putExtra(EXTRA_STACK_TRACE, stackTrace)
        // NEW_TASK lets the activity start from the application context, and CLEAR_TASK removes
        // the existing task's activities.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        app.startActivity(intent)
        // A crash on the main thread has ended its loop, which would never run a posted handler,
        // so there the previous handler runs at once.
        if (thread == Looper.getMainLooper().thread) {
            previousHandler?.uncaughtException(thread, exception)
            return
        }
        // Delaying by 500 ms gives the activity launch time to be dispatched before the previous
        // handler runs.
        Handler(Looper.getMainLooper()).postDelayed({
            previousHandler?.uncaughtException(thread, exception)
        }, 500)

    }

    /**
     * Follows the cause chain from the outer exception inward. It returns true as soon as any
     * frame is ActivityThread.handleBindApplication.
     */
    private fun causedByBindApplication(exception: Throwable): Boolean {
        var throwable: Throwable? = exception
        while (throwable != null) {
            for (stackTraceElement in throwable.stackTrace) {
                if ((stackTraceElement.className == "android.app.ActivityThread")
                    && (stackTraceElement.methodName == "handleBindApplication")) {
                    return true
                }
            }

            throwable = throwable.cause
        }
        return false
    }
    /**
     * The analytics and ad listener methods are empty, so those events have no effect here.
     */
    override fun onApplicationCreated(application: Application) { }
    override fun onSessionStarted(session: AdSession) { }
    override fun onSessionResumed(session: AdSession) { }
    override fun onAdRequested(context: EventContext?, session: AdSession) { }
    override fun onAdAvailable(context: EventContext?, session: AdSession) { }
    override fun onAdDisabled(context: EventContext?, session: AdSession) { }
    override fun onAdOpened(context: EventContext?, session: AdSession) { }
    override fun onAdClosed(context: EventContext?, session: AdSession) { }
    override fun onAdImpression(context: EventContext?, session: AdSession) { }
    override fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) { }
    override fun onLogError(message: String, throwable: Throwable, bundle: Bundle?) { }
    /**
     * The crash activity itself is excluded, so opening it does not count as a recent creation.
     */
    override fun onActivityCreated(activity: Activity, bundle: Bundle?) { if (activity.javaClass != HakiCrashHandlerActivity::class.java) { lastActivityCreatedMillis = java.util.Date().time } }
    /**
     * inBackground is true only while no started activity remains, as counted by the start and
     * stop pairs.
     */
    override fun onActivityStarted(activity: Activity) { startedActivityCount++; inBackground = (startedActivityCount == 0) }
    override fun onActivityStopped(activity: Activity) { startedActivityCount--; inBackground = (startedActivityCount == 0) }
    override fun onActivityResumed(activity: Activity) { }
    override fun onActivityPostResumed(activity: Activity) { }
}
