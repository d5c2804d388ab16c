package sqlitewrap;

import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for sqlite-framework's FrameworkSQLiteDatabase (R8's name WrappedDatabase), whose
 * delegate no public API offers; nothing in the app creates it. It holds the database.
 */
public final class WrappedDatabase {
    public final SQLiteDatabase delegate;

    public WrappedDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }
}
