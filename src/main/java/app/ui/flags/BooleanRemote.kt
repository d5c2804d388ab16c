/*
 * Reads a boolean flag from Firebase Remote Config only when the value came from a fetched remote
 * source. Otherwise it falls back to the copy in preferences under the same key, and then to
 * defaultValue. Writes go only to preferences, and a null expiry means no expiry timestamp is
 * stored.
 */
package app.ui.flags

import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.time.Duration

class BooleanRemote(
    override val key: String,
    val defaultValue: Boolean
) : RemoteProperty<Boolean>() {
    override val expiry: Duration? = null

    override fun readValue(preferences: SharedPreferences): Boolean {
        val config = Firebase.remoteConfig
        val value = config[key]
        // Static and in-app default values do not count as remote values
        val finalValue = if (value?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC || value?.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
            null
        } else {
            value
        }
        return try {
            // A null finalValue makes the !! throw, so this catch covers both non-remote sources
            // and remote strings that asBoolean cannot parse.
            finalValue!!.asBoolean()
        } catch (e: Exception) {
            preferences.getBoolean(key, defaultValue)
        }
    }

    override fun writeValue(editor: SharedPreferences.Editor, value: Boolean): Any {
        return editor.putBoolean(key, value as Boolean)
    }
}
