/*
 * Waits up to three seconds for a ready session, then runs startupBlock on the main dispatcher;
 * StartupAdsCoroutine wraps this wait as a suspend block that takes a CoroutineScope.
 */
package app.ads

import android.app.Activity
import app.ad.AdSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlin.jvm.internal.Ref

internal suspend fun startupAdsCoroutine(
    deferred: Ref.ObjectRef<CompletableDeferred<AdSession>>,
    binding: (AdSession?) -> Unit,
    session: AdSession?,
    activity: Activity,
) {
    // If no session arrives within 3,000 ms, withTimeout throws TimeoutCancellationException, and
    // startupBlock never runs.
    withTimeout(3_000L) {
        sessionWait(deferred)
    }.let {
        // Switches to Dispatchers.Main only after the wait, and passes both the awaited session
        // and the caller's session argument.
        withContext(Dispatchers.Main) {
            startupBlock(it, binding, session, activity)
        }
    }
}

/**
 * [startupAdsCoroutine] as a launchable block: the reference holds the deferred that the ready
 * session completes.
 */
class StartupAdsCoroutine(
    private val jobRef: Ref.ObjectRef<*>,
    private val callback: (Any?) -> Any?,
    private val session: AdSession?,
    private val activity: Activity,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // The cast is unchecked, so a reference that holds another type fails only when
        // sessionWait reads element; the lambda discards the callback's result.
        @Suppress("UNCHECKED_CAST")
        startupAdsCoroutine(jobRef as Ref.ObjectRef<CompletableDeferred<AdSession>>, { callback(it) }, session, activity)
    }
}
