package ad.tracking

import android.content.Context
import android.view.View
import app.reminder.MultiActionHandler
import app.ad.AdContainerView
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.config.AdsEnvironment
import install.referrer.TimberTagDelegate
import app.placement.EventContext
import com.google.firebase.crashlytics.internal.common.g_2
import timber.log.Timber

class DebugInterceptor(
    context: EventContext,
    wrapped: AdFrequencyInterceptor
) : BaseAdWrapper(context, wrapped) {
    override val log: Timber.Tree by TimberTagDelegate("DebugInterceptor")

    override fun loadAd(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // Debug mode is read on every load, so toggling it affects the next request without
        // recreating this interceptor.
        if (!AdsEnvironment.debugMode.get()) {
            super.loadAd(context, request, listener, onCompleted)
        } else {
            // Only in debug mode is onCompleted wrapped; otherwise the caller's callback passes
            // through unchanged.
            super.loadAd(context, request, listener, MultiActionHandler(context, onCompleted, this, 7))
        }
    }

    // Only ad container views get the message posted onto them.
    fun postMessage(view: View, message: String) {
        if (view is AdContainerView) {
            // View.post runs the work later on the view's UI thread, not inside this call.
            view.post(g_2(view, message, this, 15))
        }
    }
}
