package gesture

/** A view's tap state that TouchDispatcher's tap branch updates: a second tap within 300 ms is a double tap. */
interface TapController {
    var lastTapTime: Long
    var isDoubleTap: Boolean

    fun handleTap()
}
