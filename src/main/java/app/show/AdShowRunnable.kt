package app.show

import android.app.Activity
import app.ad.AdSession
import app.ad.FullscreenAd

/**
 * Shows a loaded fullscreen ad: kind 1 first closes the loading dialog.
 */
class AdShowRunnable(
    private val ad: FullscreenAd,
    private val activity: Activity,
    private val session: AdSession,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (kind == 1) ad.timing.dismiss()
        ad.showAd(activity, session)
    }
}
