package ad.tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession

/**
 * Scans a displayed ad for a test-ad label ([testAdDetectCoroutine]); kind 3 is the only kind.
 */
internal class TestAdDetectAction(
    private val kind: Int,
    private val owner: AdGuardInterceptor,
    private val session: AdSession,
) : Runnable {
    override fun run() = testAdDetectCoroutine(owner, session)
}

/**
 * One refresh of an inline ad: shows the placement's unit again into the same request's view.
 */
internal fun refreshAttempt(
    interceptor: AdFrequencyInterceptor,
    context: Context?,
    request: AdRequest,
    listener: AdEventListener,
): () -> Unit = {
    interceptor.ad.show(context, request, listener) { }
}

/**
 * The ad that AdTrackingInterceptor tracks: the rest of the placement chain.
 */
typealias TrackedAd = AdReloadInterceptor
