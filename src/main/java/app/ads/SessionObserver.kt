/*
 * Launches a coroutine that runs observeAdView on a session's view when
 * HakiConfig.jetpackComposeEnabled is set. It keeps that Job and cancels it when the session is
 * destroyed; the other lifecycle callbacks do nothing.
 */
package app.ads

import app.config.HakiConfig
import app.ad.AdEventListener
import app.ad.AdSession
import helpers.viewScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class SessionObserver : AdEventListener {

    private var job: Job? = null

    override fun onSessionCreated(session: AdSession) {
        // Only when enabled in the config: run a coroutine bound to the session's view
        val config = HakiConfig
        if (config.jetpackComposeEnabled) {
            // job stays null when the session has no view, because let is skipped; otherwise the
            // launch is tied to viewScope(view).
            job = session.view?.let { view ->
                viewScope(view).launch {
                    observeAdView(view)
                }
            }
        }
    }

    override fun onSessionDestroyed(session: AdSession) {
        // A null job is skipped by ?.; clearing the field drops the reference to the cancelled
        // job.
        job?.cancel()
        job = null
    }

    override fun onSessionReady(session: AdSession) {
    }

    override fun onSessionStarted(session: AdSession) {
    }

    override fun onSessionPaused(session: AdSession) {
    }

    override fun onSessionResumed(session: AdSession) {
    }

    override fun onSessionStopped(session: AdSession) {
    }

}
