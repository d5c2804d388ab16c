package D0

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences

/** R8's name for datastore's ReplaceFileCorruptionHandler of preferences: replaces corrupt data with produceNewData's. */
class a_2(produceNewData: (CorruptionException) -> Preferences) : C0.b_2 {
    private val handler = ReplaceFileCorruptionHandler(produceNewData)

    override suspend fun handleCorruption(ex: CorruptionException): Preferences = handler.handleCorruption(ex)
}
