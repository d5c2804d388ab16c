package app.placement

/** The placement settings under the name the ad wrappers use. */
typealias EventContext = event.EventContext
