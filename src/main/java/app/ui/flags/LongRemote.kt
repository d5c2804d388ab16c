/*
 * Reads a long flag from Firebase Remote Config when the value has a remote source, and otherwise
 * from preferences. It tolerates entries saved as Int under the same key: if a value was saved
 * with putInt(key, 5), getLong throws ClassCastException and the read returns 5L through getInt.
 * Writes always use putLong.
 */
package app.ui.flags

import android.content.SharedPreferences
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import kotlin.time.Duration

class LongRemote(
    override val key: String,
    val defaultValue: Long
) : RemoteProperty<Long>() {
    override val expiry: Duration? = null

    override fun readValue(preferences: SharedPreferences): Long {
        val config = Firebase.remoteConfig
        val value = config[key]
        // Static and in-app default values do not count as remote values
        val finalValue = if (value?.source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC || value?.source == FirebaseRemoteConfig.VALUE_SOURCE_DEFAULT) {
            null
        } else {
            value
        }
        return try {
            finalValue!!.asLong()
        } catch (e: Exception) {
            try {
                preferences.getLong(key, defaultValue)
            } catch (e: ClassCastException) {
                // Older values may have been stored as Int
                preferences.getInt(key, defaultValue.toInt()).toLong()
            }
        }
    }

    override fun writeValue(editor: SharedPreferences.Editor, value: Long): Any {
        // Writing with putLong replaces an Int entry, so later reads of this key no longer need
        // the getInt branch.
        return editor.putLong(key, (value as Number).toLong())
    }
}
