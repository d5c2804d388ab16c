package ad.tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.AdShowRequest
import app.placement.EventContext
import app.ad.AdListeners
import install.referrer.TimberTagDelegate
import timber.log.Timber

class PlacementEventInterceptor(
    config: EventContext,
    ad: AdShowRequest
) : BaseAdWrapper(
    config,
    ad
) {
    private val logger = TimberTagDelegate("PlacementEventInterceptor")
    override fun loadAd(
        activity: Context?,
        request: AdRequest2,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // The caller's listener goes to AdListeners.compose along with an AdEventForwarder bound to this
        // interceptor. Tracker calls then carry this placement's config and log under this tag.
        super.loadAd(activity, request, listener = AdListeners.compose(listener, arrayOf<AdEventListener>(AdEventForwarder(this))) { }, onCompleted)
    }

    override val log: Timber.Tree by logger
}
