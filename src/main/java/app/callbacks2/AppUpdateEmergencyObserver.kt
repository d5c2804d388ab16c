package app.callbacks2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import app.ad.AdSession
import app.analytics.AnalyticsPluginListener
import app.config.HakiConfig
import app.analytics.AnalyticsLogger
import com.android.haki.ads.base.AdType
import com.android.haki.system.HakiCrashHandlerActivity
import com.android.haki.update.HakiAppUpdateActivity
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import install.referrer.TimberTagDelegate
import timber.log.Timber

/**
 * Lifecycle and ad listener. In emergency mode each created activity starts an update check; in
 * dialog mode an app-open ad arms a one-shot dialog.
 */
class AppUpdateEmergencyObserver : AnalyticsPluginListener {
    companion object {
        /**
         * Shared by all instances and read from lifecycle callbacks; volatile makes writes from
         * other threads visible.
         */
        @JvmField
        @Volatile
        var updateInProgress = false
    }

    val log: Timber.Tree by TimberTagDelegate("HakiAppUpdateEmergencyObserver")

    
    @JvmField
    var updateTriggered: Boolean = false
    
    // Dialog mode specific properties
    var showDialogOnResume: Boolean = false
    var lastDialogTime: Long = 0L
    
    
    override fun onActivityResumed(activity: Activity) {
        try {
            checkForUpdate(activity)
        } catch (e: Exception) {
            AnalyticsLogger.e(e)
        }
    }
    
    /**
     * Shows the update dialog once an app-open ad has been shown in dialog mode.
     */
    override fun onActivityPostResumed(activity: Activity) {
        // Check if we should show the dialog (set when an app-open ad is shown)
        if (!showDialogOnResume) return
        
        // Check if 1 hour has passed since last showing (global across ALL activities)
        val oneHourInBillis = 3600000L // 1 hour in milliseconds
        // Zero means never shown, so the first dialog is not throttled. If shown at 10:00, the
        // earliest next one is 11:00 (3600000 ms later).
        if (lastDialogTime > 0 && System.currentTimeMillis() - lastDialogTime < oneHourInBillis) return
        
        // Check if we're not already on update activity or crash handler
        if (HakiAppUpdateActivity::class.isInstance(activity)) return
        if (HakiCrashHandlerActivity::class.isInstance(activity)) return
        
        // Check if activity is any ad activity or ad loader
        val adActivitiesPackages = listOf(*arrayOf("com.facebook.ads", "com.bytedance.sdk",
                "com.google.android.gms.ads", "com.facebook.ads", "com.unity3d.ads", "com.applovin"))
        // A class with no package cannot be matched against the ad packages, so nothing is shown.
        val activityPackage = activity::class.java.`package`?.name ?: return
        if (adActivitiesPackages.any { activityPackage.startsWith(it) }) return
        
        // Mark dialog as shown
        showDialogOnResume = false
        // The flag is cleared and the time recorded before show(), so an exception from show()
        // still stops repeats within the hour.
        lastDialogTime = System.currentTimeMillis()
        
        // Show dialog
        val dialog = AppUpdateDialog(
            activity = activity,
            showCloseButton = HakiConfig.appUpdateMode != "emergency",
            onConfirm = DependencyProvider(0)
        )
        dialog.show()
    }
    
    private fun checkForUpdate(activity: Activity) {
        // Resuming re-checks only while an update is marked as started; otherwise it does nothing.
        // The update screen itself does not open another one.
        if (HakiAppUpdateActivity::class.isInstance(activity)) return
        if (updateInProgress || updateTriggered) {
            val appUpdateManager = AppUpdateManagerFactory.create(activity)
            // The listener runs asynchronously and opens the update activity only when the
            // reported availability is 2.
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                // Update available
                if (appUpdateInfo.updateAvailability() == 2) {
                    activity.startActivity(Intent(activity, HakiAppUpdateActivity::class.java))
                }
            }
        } else {
            log.d("Update not in progress, skipping check...")
        }
    }
    
    private fun startEmergencyUpdate(activity: Activity) {
        // If update already triggered, skip
        if (updateTriggered) {
            log.d("Update already triggered, skipping...")
            return
        }
        
        // Initial check for update availability
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            // Launch the custom update activity directly, once, when an update is available
            if (appUpdateInfo.updateAvailability() == 2) {
                updateTriggered = true
                val intent = Intent(activity, HakiAppUpdateActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
    
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This is an exact, case-sensitive match, unlike the lowercased mode in onAdShown.
        if (HakiConfig.appUpdateMode != "emergency") {
            log.d("App update emergency is disabled")
            return
        } 
        log.d("App update emergency is enabled")
        // Errors are logged and not rethrown, so a failed check never breaks activity creation.
        try {
            startEmergencyUpdate(activity)
        } catch (e: Exception) {
            AnalyticsLogger.e(e)
        }
    }
    
    override fun onApplicationCreated(application: Application) {
        // No-op
    }
    
    override fun onActivityStarted(activity: Activity) {
        // No-op
    }
    
    override fun onActivityStopped(activity: Activity) {
        // No-op
    }
    
    override fun onAdShown(session: AdSession) {
        // Only track app open ads shown
        if (session.provider?.type() == AdType.APP_OPEN) {
            // The dialog is armed only for type "real" with mode "dialog" in any letter case.
            if (HakiConfig.appUpdateType == "real") {
                when (HakiConfig.appUpdateMode.lowercase()) {
                    "dialog" -> {
                        // Set flag to show dialog on next resume
                        showDialogOnResume = true
                    }
                }
            }
        }
    }
}
