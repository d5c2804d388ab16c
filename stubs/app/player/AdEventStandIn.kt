// Stand-in for an unidentified AdTrackingInterceptor member that SwitchedAction's else branch calls
// with a placement and a request's error callback; nothing in the app creates SwitchedAction.
package app.player

import ad.tracking.AdTrackingInterceptor
import app.ad.AdSession
import app.placement.EventContext

@Suppress("UNUSED_PARAMETER")
fun AdTrackingInterceptor.sendAdEvent(placement: EventContext, onAdError: ((AdSession) -> Unit)?): Unit =
    throw UnsupportedOperationException("not part of this app")
