/*
 * Stores a value of any serializable type as a JSON string. A read prefers an active remote value,
 * then the JSON saved in preferences, then defaultValue, and every result passes through wrapper
 * before it is returned. Encoding uses the runtime class of the value, but decoding always uses
 * the class of defaultValue, so stored JSON must fit that class. Read failures are logged, sent to
 * Crashlytics and answered with the wrapped default.
 */
package app.ui.flags

import android.content.SharedPreferences
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import timber.log.Timber
import kotlin.time.Duration

@OptIn(InternalSerializationApi::class)
class JsonRemote<T>(
    override val key: String,
    val defaultValue: T
) : RemoteProperty<T>() {
    
    override val expiry: Duration? = null
    
    @Suppress("UNCHECKED_CAST")
    val serializer: (T) -> String = { Json.encodeToString(it!!::class.serializer() as KSerializer<Any>, it) }
    /**
     * With a null defaultValue this throws inside readValue's try, so any JSON found is dropped
     * and wrapper(null) is returned.
     */
    val deserializer: (String) -> Any = { Json.decodeFromString(defaultValue!!::class.serializer(), it) }
    var wrapper: (Any?) -> Any? = { it }

    /**
     * listener is the same slot as wrapper, so assigning either one replaces the transform applied
     * on every read.
     */
    var listener: (Any?) -> Any?
        get() = wrapper
        set(value) { wrapper = value }

    init {
        require(defaultValue == null || defaultValue::class.java.isPrimitive.not()) {
            "JsonRemote does not support primitive types like ${defaultValue?.javaClass?.simpleName}"
        }
    }
    
    @Synchronized
    @Suppress("UNCHECKED_CAST")
    override fun readValue(preferences: SharedPreferences): T {
        val config = Firebase.remoteConfig
        val value = config[key]
        // Static and in-app default values do not count as remote values
        val finalValue = if (value?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC || value?.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
            null
        } else {
            value
        }
        return try {
            // The chain is remote string first, then the preferences string, and with neither it
            // returns the wrapped default without touching deserializer.
            val json = finalValue?.asString() ?: preferences.getString(key, null) ?: return wrapper(defaultValue) as T
            Timber.v("Get $key: $json")
            wrapper(deserializer(json)) as T
        } catch (e: Exception) {
            Timber.e(e, "Parse $key failed: ${e.message}")
            Firebase.crashlytics.recordException(e)
            wrapper(defaultValue) as T
        }
    }
    
    @Synchronized
    override fun writeValue(editor: SharedPreferences.Editor, value: T): Any {
        // On success this returns the editor from putString; on failure nothing is written under
        // the key and the catch block's Unit is returned.
        return try {
            val json = serializer(value)
            Timber.v("Set $key: $json")
            editor.putString(key, json)
        } catch (e: Exception) {
            Timber.e(e, "Set $key failed: ${e.message}")
            Firebase.crashlytics.recordException(e)
        }
    }
}
