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
    // Throws TimeoutCancellationException if no session is ready within 3 seconds, and
    // startupBlock is then skipped.
    withTimeout(3_000L) {
        sessionWait(deferred)
    }.let {
        // it is the ready session; the session argument is passed along unchanged beside it.
        withContext(Dispatchers.Main) {
            startupBlock(it, binding, session, activity)
        }
    }
}
