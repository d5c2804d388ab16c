/*
 * Typed DataStore preference keys; each fixes a value type and the name it is stored under.
 */
package app.pet

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey

/**
 * The keys of the app's key-value store.
 */
object StorageKeys {
    val REMINDERS_KEY = stringPreferencesKey("REMINDERS_KEY")
    /**
     * Renaming a key's string would leave values stored under the old name unread.
     */
    val DOG_SELECTED_SOUNS = stringSetPreferencesKey("DOG_SELECTED_SOUNS")
    val CAT_SELECTED_SOUNS = stringSetPreferencesKey("CAT_SELECTED_SOUNS")
    val KEY_FIRST_TIME = booleanPreferencesKey("KEY_FIRST_TIME")
    val KEY_LANGUAGE = stringPreferencesKey("KEY_LANGUAGE")
}
