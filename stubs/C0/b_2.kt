// Stand-in for datastore's Kotlin-internal CorruptionHandler (R8's name C0.b_2) of preferences.
package C0

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences

interface b_2 {
    suspend fun handleCorruption(ex: CorruptionException): Preferences
}
