/*
 * Reads a string flag from Firebase Remote Config when the value has a remote source, including an
 * empty remote string. Otherwise it falls back to the stored preference and then to default.
 * Writes go only to preferences, with no expiry.
 */
package app.ui.flags

import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.time.Duration

class StringRemote(
    override val key: String,
    val default: String
) : RemoteProperty<String>() {
    override val expiry: Duration? = null

    override fun readValue(preferences: SharedPreferences): String {
        val config = Firebase.remoteConfig
        val value = config[key]
        // Static and in-app default values do not count as remote values
        val finalValue = if (value?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC || value?.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
            null
        } else {
            value
        }
        return try {
            finalValue!!.asString()
        } catch (e: Exception) {
            // getString already returns default for a missing key; the elvis only turns the
            // nullable result into a non-null String.
            preferences.getString(key, default) ?: default
        }
    }

    override fun writeValue(editor: SharedPreferences.Editor, value: String): Any {
        return editor.putString(key, value as String)
    }
}
