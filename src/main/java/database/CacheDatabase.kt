// R8's name for media3's StandaloneDatabaseProvider, whose name and version are the ones given here.
package database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.media3.database.StandaloneDatabaseProvider

@Suppress("UNUSED_PARAMETER")
class CacheDatabase(context: Context, name: String, factory: SQLiteDatabase.CursorFactory?, version: Int) :
    StandaloneDatabaseProvider(context)
