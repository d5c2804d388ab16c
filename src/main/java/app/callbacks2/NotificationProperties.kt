/*
 * Holds one shared timestamp; Delegates.notNull throws IllegalStateException if it is read before
 * the first assignment.
 */
package app.callbacks2

import kotlin.properties.Delegates

object NotificationProperties {
    internal var LAST_NOTIFIED_TIME: Long by Delegates.notNull()
}
