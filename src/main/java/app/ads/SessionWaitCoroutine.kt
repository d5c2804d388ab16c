/*
 * Suspends until the deferred in the shared reference completes, then returns its session.
 */
package app.ads

import app.ad.AdSession
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

internal suspend fun sessionWait(deferred: Ref.ObjectRef<CompletableDeferred<AdSession>>): AdSession {
    return deferred.element.await()
}
