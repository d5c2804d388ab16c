package app.pet

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One DataStore per process and file, as DataStore requires. */
private val Context.appStore: DataStore<Preferences> by preferencesDataStore(name = "app_store")

/**
 * The app's key-value store: typed values under StorageKeys, read as flows with a default.
 */
class KeyValueStore(context: Context) : StoreProvider {

    private val dataStore = context.applicationContext.appStore

    fun <T> get(key: Preferences.Key<T>, default: T): Flow<T> =
        dataStore.data.map { it[key] ?: default }

    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }
}
