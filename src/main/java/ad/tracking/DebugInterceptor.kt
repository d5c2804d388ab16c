/*
 * Adds a debug layer over the frequency interceptor. Outside debug mode, loads pass straight
 * through; in debug mode, the completion is wrapped in a DebugCompletion built with this
 * interceptor. It also exposes the show request and the placement config, and lets text be posted
 * onto ad container views.
 */
package ad.tracking

import android.content.Context
import android.view.View
import ad.tracking.DebugCompletion as MultiActionHandler
import app.ad.AdContainerView
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.AdShowRequest
import app.ad.showMessage
import app.config.AdsEnvironment
import install.referrer.TimberTagDelegate
import app.placement.EventContext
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
        if (!AdsEnvironment.debugMode.get()) {
            super.loadAd(context, request, listener, onCompleted)
        } else {
            super.loadAd(context, request, listener, MultiActionHandler(context, onCompleted, this, 7))
        }
    }

    val showRequest: AdShowRequest
        get() = unwrap()

    val placement: EventContext
        get() = config

    // Only ad container views get the message posted onto them.
    fun postMessage(view: View, message: String) {
        if (view is AdContainerView) {
            // post runs showMessage later on the view's UI thread, so this may be called from any
            // thread.
            view.post { view.showMessage(message) }
        }
    }
}
