/*
 * Copies remote values into preferences so the fallback reads in each RemoteProperty see them. All
 * writes go into one editor that is applied once after the loop. An exception on one key is logged
 * and reported, and skips only that key. Listeners run before editor.apply(), so while they run,
 * preferences do not yet hold the new values, although reads still prefer the active remote value.
 */
package app.ui.flags

import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Copies the values of registered remote keys into the local preferences,
 * limited to [keys] when given, and notifies the listeners of each key.
 */
class SyncRemoteConfigJob(
    private val keys: Set<String>?
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled callers' form: the suspend lambda's keys and continuation. */
    constructor(keys: Set<String>?, continuation: Continuation<*>?) : this(keys)

    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = RemoteManager.preferences.value
        val editor = preferences.edit()
        val config = Firebase.remoteConfig

        // config.all can include keys that are not registered, so those are dropped first. A null
        // keys syncs every registered key; keys = {"a"} with "a" and "b" registered syncs only
        // "a".
        config.all.filter { (key, _) -> key in RemoteManager.registry }.filterKeys { key -> keys == null || key in keys }.forEach { (key, _) ->
            RemoteManager.log.d("Basket haki-remote-config cập nhật key: $key")
            try {
                val property = RemoteManager.registry[key]!!
                // Empty strings are not written, so the stored string stays as it was. Boolean and
                // long values are always written, and any other RemoteProperty subclass is treated
                // as a string.
                val value = when (property) {
                    is JsonRemote<*> -> config.getString(key).apply { if (isNotEmpty()) editor.putString(key, this) }
                    is StringRemote -> config.getString(key).apply { if (isNotEmpty()) editor.putString(key, this) }
                    is BooleanRemote -> config.getBoolean(key).also { editor.putBoolean(key, it) }
                    is LongRemote -> config.getLong(key).also { editor.putLong(key, it) }
                    else -> config.getString(key).apply { if (isNotEmpty()) editor.putString(key, this) }
                }
                RemoteManager.log.d("Basket haki-remote-config Cập nhật thành công '$key': $value")
                RemoteManager.listeners.forEach { it(key) }
            } catch (e: Exception) {
                RemoteManager.log.d(e, "Basket haki-remote-config Cập nhật thất bại $key")
                Firebase.crashlytics.recordException(e)
            }
        }
        // Nothing reaches preferences until this call, and it runs even when some keys failed.
        editor.apply()
    }
}
