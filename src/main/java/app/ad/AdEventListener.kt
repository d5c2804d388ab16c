/*
 * Receives ad session events, and each callback is given the session it concerns, so implementers
 * override only the events they act on.
 */
package app.ad

/**
 * Events of an ad session. Every method does nothing unless overridden.
 */
interface AdEventListener {
    fun onLoaded(session: AdSession) {}
    fun onShown(session: AdSession) {}
    fun onShowFailed(session: AdSession) {}
    fun onClicked(session: AdSession) {}
    /**
     * By default onHidden calls this, so overriding onDismissed covers both; overriding onHidden
     * skips this call.
     */
    fun onDismissed(session: AdSession) {}

    /**
     * A network's "hidden" is the ad's dismissal.
     */
    fun onHidden(session: AdSession) = onDismissed(session)
    fun onRewarded(session: AdSession) {}
    fun onPaid(session: AdSession) {}
    fun onImpression(session: AdSession) {}
    fun onFailed(session: AdSession) {}
    fun onRevenue(session: AdSession) {}
    fun onRequested(session: AdSession) {}
    fun onSessionCreated(session: AdSession) {}
    fun onSessionDestroyed(session: AdSession) {}
    fun onSessionReady(session: AdSession) {}
    fun onSessionStarted(session: AdSession) {}
    fun onSessionPaused(session: AdSession) {}
    fun onSessionResumed(session: AdSession) {}
    fun onSessionStopped(session: AdSession) {}
}
