package app.ad

/**
 * A listener made of a listener and extras, with hooks that a configure step sets: every event
 * goes to the listener, then to the extras, then to the hooks for it. It is also the load
 * callback that an ad unit reports its load result to.
 */
open class AdLoadCallback(
    private val delegate: AdEventListener,
    private val extras: Array<out AdEventListener> = emptyArray(),
) : AdEventListener {
    /** Hooks, each called with the session. */
    var onAdShown: ((Any?) -> Any?)? = null
    var onAdDisplayed: ((Any?) -> Any?)? = null
    var onShown: ((Any?) -> Any?)? = null
    var onShowFailed: ((Any?) -> Any?)? = null
    var onAdClosed: ((Any?) -> Any?)? = null
    var onDismissed: ((Any?) -> Any?)? = null

    /**
     * Receives the load result, loaded or failed.
     */
    var listener: ((AdSession) -> Unit)? = null

    fun onLoadResult(session: AdSession) {
        if (session.isLoaded) onLoaded(session) else onFailed(session)
        listener?.invoke(session)
    }

    fun onLoadFinished(session: AdSession) = onLoadResult(session)

    fun onAdLoaded(session: AdSession) = onLoadResult(session)

    private inline fun each(block: (AdEventListener) -> Unit) {
        block(delegate)
        extras.forEach(block)
    }

    override fun onLoaded(session: AdSession) = each { it.onLoaded(session) }

    override fun onShown(session: AdSession) {
        each { it.onShown(session) }
        onAdShown?.invoke(session)
        onAdDisplayed?.invoke(session)
        onShown?.invoke(session)
    }

    override fun onShowFailed(session: AdSession) {
        each { it.onShowFailed(session) }
        onShowFailed?.invoke(session)
    }

    override fun onDismissed(session: AdSession) {
        each { it.onDismissed(session) }
        onAdClosed?.invoke(session)
        onDismissed?.invoke(session)
    }

    override fun onClicked(session: AdSession) = each { it.onClicked(session) }
    override fun onRewarded(session: AdSession) = each { it.onRewarded(session) }
    override fun onPaid(session: AdSession) = each { it.onPaid(session) }
    override fun onImpression(session: AdSession) = each { it.onImpression(session) }
    override fun onFailed(session: AdSession) = each { it.onFailed(session) }
    override fun onRevenue(session: AdSession) = each { it.onRevenue(session) }
    override fun onRequested(session: AdSession) = each { it.onRequested(session) }
    override fun onSessionCreated(session: AdSession) = each { it.onSessionCreated(session) }
    override fun onSessionDestroyed(session: AdSession) = each { it.onSessionDestroyed(session) }
    override fun onSessionReady(session: AdSession) = each { it.onSessionReady(session) }
    override fun onSessionStarted(session: AdSession) = each { it.onSessionStarted(session) }
    override fun onSessionPaused(session: AdSession) = each { it.onSessionPaused(session) }
    override fun onSessionResumed(session: AdSession) = each { it.onSessionResumed(session) }
    override fun onSessionStopped(session: AdSession) = each { it.onSessionStopped(session) }
}

/**
 * Builds composed listeners: [compose] joins a listener with extras and lets [configure] set its hooks;
 * [add] adds a listener to a list.
 */
object AdListeners {
    @JvmStatic
    fun compose(
        listener: AdEventListener,
        extras: Array<out AdEventListener>,
        configure: (AdLoadCallback) -> Any?,
    ): AdLoadCallback = AdLoadCallback(listener, extras).also { configure(it) }

    @JvmStatic
    fun add(list: MutableList<AdEventListener>, listener: AdEventListener) {
        list.add(listener)
    }
}

/**
 * The load result of a pool slot: stores it on the slot and ends the slot's loading.
 */
class AdLoadListener(
    private val visitor: AdLoadCallback,
    private val slot: AdSlot,
    private val callback: AdLoadCallback?,
    private val pool: AdPool,
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        slot.loadResult = session
        if (session.isLoaded) slot.loadedTime = System.currentTimeMillis()
        slot.isLoading.set(false)
        slot.loadJob.complete()
    }
}
