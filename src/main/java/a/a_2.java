/*
 * Returns the file that DataStore resolves from the context for the named preferences store; the
 * class is never instantiated.
 */
package a;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import java.io.File;

/** R8's name for datastore-preferences' PreferenceDataStoreFile (P = preferencesDataStoreFile). */
public final class a_2 {
    private a_2() {
    }

    public static File P(Context context, String name) {
        return PreferenceDataStoreFile.preferencesDataStoreFile(context, name);
    }
}
