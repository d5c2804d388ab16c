/*
 * Sets up push and in-app messaging at app startup through androidx.startup, after HakiInitializer
 * has run. It asks Firebase Cloud Messaging for the registration token, which is logged later when
 * it arrives. It turns on FCM auto-init and Firebase In-App Messaging data collection. It then
 * registers an activity lifecycle callback that reads any pending dialog from NotificationStorage
 * on the first resumed activity. Any exception thrown during setup is logged and swallowed, so
 * startup goes on.
 */
package com.android.haki.notification

import android.app.Activity
import android.content.Context
import androidx.startup.Initializer
import app.callbacks2.SwitchRunnable
import com.android.haki.system.HakiInitializer
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import install.referrer.TimberTagDelegate

class NotificationInitializer : Initializer<Unit> {

    private val log by TimberTagDelegate("NotificationInitializer")

    override fun create(context: Context) {
        log.i("Khởi tạo Notification module")

        try {
            // Set up Firebase Cloud Messaging
            log.i("Setup Firebase Cloud Messaging")
            // The token request is asynchronous, so create() returns before the listener runs.
            com.google.firebase.messaging.FirebaseMessaging.getInstance().token
                .addOnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // When the fetch fails, the token is not logged and no retry is made here.
                        log.e("Lỗi khi lấy FCM token: ${task.exception?.message}")
                        return@addOnCompleteListener
                    }

                    val token = task.result
                    log.i("FCM Token: $token")
                    log.d("Copy token này vào Firebase Console > Cloud Messaging > New Campaign > FCM Test to send test notification")
                }

            // With auto-init on, the messaging SDK can generate and refresh the token without any
            // further explicit call.
            com.google.firebase.messaging.FirebaseMessaging.getInstance().isAutoInitEnabled = true

            // Set up Firebase In-App Messaging (FIAM)
            setupInAppMessaging(context)

            // Register activity lifecycle callback to check for pending dialogs
            (context.applicationContext as? android.app.Application)?.registerActivityLifecycleCallbacks(
                object : android.app.Application.ActivityLifecycleCallbacks {
                    // This single flag is shared by every activity in the process, so the pending
                    // dialog is checked only once until it is reset.
                    private var hasChecked = false

                    override fun onActivityCreated(activity: Activity, savedInstanceState: android.os.Bundle?) {}
                    override fun onActivityStarted(activity: Activity) {}
                    override fun onActivityPaused(activity: Activity) {}

                    override fun onActivityResumed(activity: Activity) {
                        // Only the first onResume after registration or after a reset reaches the
                        // check, and later resumes do nothing.
                        if (!hasChecked) {
                            hasChecked = true
                            checkAndShowDialogNotification(activity)
                        }
                    }

                    override fun onActivityStopped(activity: Activity) {}
                    override fun onActivitySaveInstanceState(activity: Activity, outState: android.os.Bundle) {}
                    override fun onActivityDestroyed(activity: Activity) {
                        // isFinishing is false when an activity is destroyed for a configuration
                        // change such as rotation, so only a real finish re-arms the check.
                        if (activity.isFinishing) {
                            hasChecked = false // Reset for next app launch
                        }
                    }
                }
            )

            log.i("Notification module đã được khởi tạo thành công")
        } catch (e: Exception) {
            log.e("Lỗi khởi tạo Notification module: ${e.message}", e)
        }
    }

    /**
     * androidx.startup creates HakiInitializer before calling create() here.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(HakiInitializer::class.java)
    }

    /**
     * Set up Firebase In-App Messaging.
     */
    private fun setupInAppMessaging(context: Context) {
        log.i("Setup Firebase In-App Messaging")

        // Data collection is set to true and then read back, so the log shows the value the SDK
        // actually holds.
        val fiam = FirebaseInAppMessaging.getInstance()

        // Setting to true enables "Automatic Data Collection"
        fiam.isAutomaticDataCollectionEnabled = true

        log.i("FIAM auto data collection enabled: ${fiam.isAutomaticDataCollectionEnabled}")

        // Check if debug mode is enabled
        val isDebuggable = (context.applicationInfo.flags and android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0
        // The FLAG_DEBUGGABLE bit from the manifest only adds a log line and does not change any
        // setting.
        if (isDebuggable) {
            log.d("Debug mode detected - FIAM test messages can be triggered")
        }
    }

    /**
     * Check if there's a pending dialog notification and show it
     */
    private fun checkAndShowDialogNotification(activity: Activity) {
        // A failure while reading preferences or reaching the window is caught here, so it cannot
        // break the lifecycle callback.
        try {
            val storage = NotificationStorage
            if (storage.hasPendingDialog(activity)) {
                log.i("Phát hiện có dialog notification đang chờ")

                // This can still be null if the pending flag is cleared between the two calls.
                val dialogData = storage.getPendingDialog(activity)
                if (dialogData != null) {
                    // Show dialog directly without creating new Activity
                    activity.window.decorView.postDelayed({
                        SwitchRunnable(24, activity, dialogData).run()
                    }, 500)
                }
            }
        } catch (e: Exception) {
            log.e("Lỗi khi kiểm tra dialog notification: ${e.message}", e)
        }
    }

    companion object {
        private val log by TimberTagDelegate("NotificationInitializer")
    }
}
