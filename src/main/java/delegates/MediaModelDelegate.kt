package delegates

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Reads the fragment argument stored under [key] (a Parcelable, Serializable or String of type
 * [clazz]); [default] when the arguments hold none of that type.
 */
class MediaModelDelegate<T : Any>(
    private val clazz: Class<T>,
    private val default: T?,
    private val key: String,
) : ReadOnlyProperty<Fragment, T?> {
    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        val value: Any? = thisRef.arguments?.get(key)
        return if (clazz.isInstance(value)) clazz.cast(value) else default
    }
}
