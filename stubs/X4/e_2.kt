// Stand-in for datastore's internal NoOpCorruptionHandler (R8's name X4.e_2, merged kind 4): a
// corruption is not handled, it is thrown on.
package X4

import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences

class e_2(private val kind: Int) : C0.b_2 {
    override suspend fun handleCorruption(ex: CorruptionException): Preferences = throw ex
}
