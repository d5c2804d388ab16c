package app.callbacks2

import L2.b
import androidx.fragment.app.J_2
import com.android.haki.update.HakiAppUpdateSplashFragment

/**
 * Stores the manager and info on the fragment and sets navigated; any exception leaves navigated
 * false.
 */
suspend fun HakiAppUpdateSplashFragment.checkAppUpdateInBackground(activity: J_2) {
    try {
        log.d("Checking for app updates in background...")
        
        // Get update manager
        val appUpdateManager = d5.b_2.m(activity)
        updateManager = appUpdateManager
        
        // Check for updates using coroutines
        val appUpdateInfoTask = appUpdateManager?.a()
        val appUpdateInfo = appUpdateInfoTask?.b()
        
        updateInfo = appUpdateInfo
        
        // An update counts as available (2) only when its intent is present
        val info = updateInfo
        navigated = if (info != null && info.a == 2) {
            d5.j_2.a()
            info.b != null
        } else {
            false
        }
        
        log.d("Update check completed. Update available: $navigated")
        
    } catch (e: Exception) {
        log.e(e, "Error checking for updates in background")
        // A failed check counts as no update, so the splash flow carries on without navigating.
        navigated = false
    }
}
