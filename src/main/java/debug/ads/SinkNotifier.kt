package debug.ads

/** Notified of an event for a sink: AdsDebugCallbacks begins the sink (kind 0) or finishes it. */
interface SinkNotifier {
    fun dispatch(sink: EventSink, event: SinkEvent)
}

/** What a SinkNotifier begins and finishes. */
interface EventSink {
    fun begin()
    fun finish()
}

/** The event that a SinkNotifier is given. */
interface SinkEvent
