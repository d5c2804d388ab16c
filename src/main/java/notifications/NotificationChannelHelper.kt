package notifications

/**
 * Called before a channel is created; the platform channel API needs no preparation, so this
 * does nothing.
 */
object NotificationChannelHelper {
    fun prepare() {}
}
