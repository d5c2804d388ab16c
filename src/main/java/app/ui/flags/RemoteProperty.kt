/*
 * Base delegate for the remote flags. Declaring a property with `by` calls provideDelegate, which
 * records the instance in RemoteManager.registry so SyncRemoteConfigJob can find it by key.
 * getValue first drops a stored value whose expiry has passed, then hands over to the subclass's
 * readValue. setValue runs writeValue on an IO coroutine and stores an expiry timestamp when
 * expiry is set.
 */
package app.ui.flags

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlin.time.Duration

abstract class RemoteProperty<T> : ReadWriteProperty<Any?, T> {
    abstract val expiry: Duration?
    abstract val key: String
    
    operator fun provideDelegate(thisRef: Any?, property: KProperty<*>): ReadWriteProperty<Any?, T> {
        RemoteManager.registry[key] = this
        return this
    }
    
    final override operator fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val preferences = RemoteManager.preferences.value
        // A stored value with a passed expiry time is dropped before reading
        val expiredAt = preferences.getLong(key + "_expired_at", 0L)
        // A value of 0 means no expiry was stored. For example, with a one-hour expiry written at
        // 1,000,000 ms, the stored time is 4,600,000, and a read at 4,600,001 removes both entries
        // before readValue runs.
        if (expiredAt > 0L && expiredAt < System.currentTimeMillis()) {
            preferences.edit().apply {
                remove(key)
                remove(key + "_expired_at")
            }.apply()
        }
        return readValue(preferences)
    }
    
    abstract fun readValue(preferences: SharedPreferences): T
    
    final override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        // The write is asynchronous, so a getValue right after setValue may still return the
        // previous value.
        CoroutineScope(Dispatchers.IO).launch {
            val preferences = RemoteManager.preferences.value
            val editor = preferences.edit()
            writeValue(editor, value)
            if (expiry != null) {
                editor.putLong(key + "_expired_at", System.currentTimeMillis() + expiry!!.inWholeMilliseconds)
            }
            editor.apply()
        }
    }
    
    abstract fun writeValue(editor: SharedPreferences.Editor, value: T): Any
}
