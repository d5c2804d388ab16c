// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.os.Looper

/**
 * Shows one fullscreen ad once: a plain placeholder screen that closes by tap or after a second.
 */
internal class FullscreenStandIn {
    private var used = false

    fun show(
        activity: Activity,
        callback: FullScreenContentCallback?,
        paid: OnPaidEventListener?,
        onShown: () -> Unit = {},
    ) {
        if (used || activity.isFinishing || activity.isDestroyed) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown or the activity is gone."))
            return
        }
        used = true
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val panel = StandInAdView.placeholder(activity, "Ad")
        panel.setOnClickListener {
            callback?.onAdClicked()
            dialog.dismiss()
        }
        dialog.setContentView(panel)
        dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
        dialog.show()
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        paid?.onPaidEvent(AdValue(0L, "USD"))
        onShown()
        Handler(Looper.getMainLooper()).postDelayed({ if (dialog.isShowing) dialog.dismiss() }, 1000L)
    }
}
