/*
 * Bridges ad-session callbacks to a coroutine: when a session reports ready, the listener
 * completes the deferred that sessionWait awaits, and it ignores every other event.
 */
package app.ads

import app.ad.AdEventListener
import app.ad.AdSession
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.internal.Ref

/**
 * Completes the shared deferred with the session once it is ready.
 */
class SessionReadyListener(
    private val deferred: Ref.ObjectRef<CompletableDeferred<AdSession>>
) : AdEventListener {

    override fun onSessionReady(session: AdSession) {
        // element is read at call time, so this completes whichever deferred the shared reference
        // holds then; complete returns false and changes nothing if that deferred is already
        // completed.
        deferred.element.complete(session)
    }

    override fun onSessionStarted(session: AdSession) {
    }

    override fun onSessionPaused(session: AdSession) {
    }

    override fun onSessionResumed(session: AdSession) {
    }

    override fun onSessionStopped(session: AdSession) {
    }

    override fun onSessionDestroyed(session: AdSession) {
    }

    override fun onSessionCreated(session: AdSession) {
    }

}
