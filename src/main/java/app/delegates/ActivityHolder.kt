package app.delegates

import android.app.Activity
import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A property that holds an activity weakly, so holding it never keeps a finished activity alive.
 */
class ActivityHolder<T : Activity> : ReadWriteProperty<Any, T?> {
    private var ref: WeakReference<T>? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = ref?.get()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        ref = value?.let { WeakReference(it) }
    }
}
