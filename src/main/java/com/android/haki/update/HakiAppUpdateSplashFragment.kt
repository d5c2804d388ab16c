/*
 * Runs the splash step of the update screen. When the view is created, a coroutine in the view's
 * lifecycle scope asks Play for update info. It launches the immediate update flow when an update
 * is available and that type is allowed. At the same time an app-open ad starts loading, and one
 * second later showOrRun is called with onAdComplete as its callback. onAdComplete navigates to
 * the main fragment once. The manager, the fetched info and the navigated flag live in fields, so
 * a recreated view of the same fragment reuses them and cannot navigate twice.
 */
package com.android.haki.update

import ads.HakiAds
import analytics.logScreenView
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import com.android.haki.ads.base.AdType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import databinding.FragmentHakiAppUpdateSplashBinding
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import install.referrer.TimberTagDelegate

class HakiAppUpdateSplashFragment : Fragment() {

    val log by TimberTagDelegate("HakiAppUpdateSplashFragment")

    // ================= UPDATE SETUP =================
    internal var updateManager: AppUpdateManager? = null
    internal var updateInfo: AppUpdateInfo? = null

    // ================= STATE =================
    internal var navigated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = FragmentHakiAppUpdateSplashBinding.inflate(
        inflater,
        container,
        false
    ).root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        logScreenView("scAppUpdateSplash")

        // ================= START =================
        val host = activity
        if (host != null) {
            // The coroutine is cancelled with the view, which also cancels a pending await on the
            // update info.
            viewLifecycleOwner.lifecycleScope.launch {
                startUpdateCheck(host)
            }
        }

        // ================= AD =================

        val ad = HakiAds.showFullscreenAd("scAppUpdateSplash_NAVIGATE", AdType.APP_OPEN)
        ad.ensureLoaded()

        // This posted task is not tied to the view lifecycle and can fire after the view or
        // fragment is gone. The isAdded check in onAdComplete covers that case.
        Handler(Looper.getMainLooper()).postDelayed({
            ad.showOrRun { onAdComplete() }
        }, 1000)
    }

    // =====================================================
    //                  UPDATE BLOCK
    // =====================================================

    private suspend fun startUpdateCheck(host: FragmentActivity) {
        if (updateManager == null)
            updateManager = AppUpdateManagerFactory.create(host)
        val manager = updateManager ?: return

        // Chỉ lấy AppUpdateInfo một lần
        if (updateInfo == null) {
            // A failed lookup is logged and leaves updateInfo null, so the method returns and the
            // next check tries again.
            updateInfo = runCatching { manager.appUpdateInfo.await() }
                .onFailure { log.e(it) }
                .getOrNull()
        }
        val info = updateInfo ?: return

        // Both conditions must hold. A flexible-only update, or any other availability state,
        // leaves the screen to the ad and navigation path.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            // The returned task is not awaited. Play shows its own full-screen update UI over the
            // host activity.
            manager.startUpdateFlow(
                info,
                host,
                AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
            )
        }
    }

    // =====================================================
    //                  COMPLETE
    // =====================================================

    private fun onAdComplete() {

        // isAdded stops navigation from a detached fragment, where findNavController would throw.
        if (navigated || !isAdded)
            return
        navigated = true

        findNavController().navigateHakiAppUpdateSplashFragmentToMainFragment()
    }

}
