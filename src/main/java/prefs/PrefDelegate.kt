/*
 * A property delegate that reads and writes one key in the private haki_prefs file, fetched again
 * from the app context on every access. The getter picks the typed SharedPreferences call from the
 * runtime type of default. The setter picks it from the type of the value being written.
 */
package prefs

import android.content.Context
import appcontext.AppContextHolder
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in the "haki_prefs" SharedPreferences under [key] (Long, Int, Boolean, Float or
 * String, as [default] is).
 */
class PrefDelegate<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {
    private val prefs
        get() = AppContextHolder.get().getSharedPreferences("haki_prefs", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = with(prefs) {
        // A default that is not Long, Int, Boolean or Float is read as a String, so T must be one
        // of those five types.
        when (default) {
            is Long -> getLong(key, default)
            is Int -> getInt(key, default)
            is Boolean -> getBoolean(key, default)
            is Float -> getFloat(key, default)
            else -> getString(key, default as String?)
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The final apply() commits in the background. A null value goes through putString, which
        // removes the key.
        prefs.edit().apply {
            when (value) {
                is Long -> putLong(key, value)
                is Int -> putInt(key, value)
                is Boolean -> putBoolean(key, value)
                is Float -> putFloat(key, value)
                else -> putString(key, value as String?)
            }
        }.apply()
    }
}
