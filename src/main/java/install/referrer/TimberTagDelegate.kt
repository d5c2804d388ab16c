/*
 * Property delegate that returns a Timber tree tagged with a fixed tag on every read.
 */
package install.referrer

import kotlin.reflect.KProperty
import timber.log.Timber

class TimberTagDelegate(private val tag: String) {
    operator fun getValue(thisRef: Any, property: KProperty<*>): Timber.Tree = Timber.tag(tag)
}
