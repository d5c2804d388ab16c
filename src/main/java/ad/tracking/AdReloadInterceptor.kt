/*
 * Starts preloading the next ad once the current one is closed. loadAd adds ReloadCallback to the
 * listener chain, which sets the close hook that calls preload for non-banner, non-empty
 * placements, and everything else passes to the wrapped interceptor.
 */
package ad.tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import install.referrer.TimberTagDelegate
import app.placement.EventContext
import app.ad.AdListeners
import timber.log.Timber

class AdReloadInterceptor(
    context: EventContext,
    wrapped: PlacementEventInterceptor
) : BaseAdWrapper(context, wrapped) {
    override val log: Timber.Tree by TimberTagDelegate("AdReloadInterceptor")

    override fun loadAd(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        super.loadAd(
            context,
            request,
            AdListeners.compose(listener, emptyArray<AdEventListener>(), ReloadCallback(this, 0)),
            onCompleted
        )
    }
}
