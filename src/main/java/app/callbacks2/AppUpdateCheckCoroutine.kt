/*
 * Asks the Play update service, from a coroutine, whether an immediate update can be applied, and
 * stores the result on the splash fragment. The manager and fetched info are saved to
 * updateManager and updateInfo before navigated is set, and any exception leaves navigated false.
 */
package app.callbacks2

import kotlinx.coroutines.tasks.await
import androidx.fragment.app.FragmentActivity
import com.android.haki.update.HakiAppUpdateSplashFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

suspend fun HakiAppUpdateSplashFragment.checkAppUpdateInBackground(activity: FragmentActivity) {
    try {
        log.d("Checking for app updates in background...")
        
        // Get update manager
        val appUpdateManager = AppUpdateManagerFactory.create(activity)
        updateManager = appUpdateManager
        
        // Check for updates using coroutines
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo
        // await suspends until the task finishes and rethrows its failure, which the catch below
        // handles.
        val appUpdateInfo = appUpdateInfoTask?.await()
        
        updateInfo = appUpdateInfo
        
        // An update counts as available (2) only when its intent is present
        val info = updateInfo
        // Example: availability 2 with immediate updates disallowed still yields false.
        navigated = if (info != null && info.updateAvailability() == 2) {
            val options = AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            info.isUpdateTypeAllowed(options)
        } else {
            false
        }
        
        log.d("Update check completed. Update available: $navigated")
        
    } catch (e: Exception) {
        log.e(e, "Error checking for updates in background")
        navigated = false
    }
}
