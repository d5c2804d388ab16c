/*
 * Refreshes a placement forever on a fixed cycle. After one start log, each pass waits
 * retryPolicy.element milliseconds and runs a refresh attempt.
 */
package ad.tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest
import app.coroutine.runInScope
import install.referrer.infoString
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal suspend fun CoroutineScope.refresh(
    interceptor: AdFrequencyInterceptor,
    retryPolicy: Ref.LongRef,
    context: Context?,
    request: AdRequest,
    listener: AdEventListener
) {
    infoString(
        "Bắt đầu refresh " + interceptor.config.name + " mỗi (" + retryPolicy.element + " / lần) - " + interceptor.ad,
        interceptor.log
    )
    repeat(Int.MAX_VALUE) {
        // element is reread each pass, so changes apply to the next wait; cancelling the scope
        // ends the loop here.
        delay(retryPolicy.element)
        runInScope(refreshAttempt(interceptor, context, request, listener))
    }
}
