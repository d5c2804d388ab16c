package sqlitewrap;

/**
 * Stand-in for sqlite-framework's internal FrameworkSQLiteOpenHelper.DBRefHolder (R8's name
 * DatabaseRefHolder); nothing in the app creates it. It holds the wrapped database.
 */
public final class DatabaseRefHolder {
    public WrappedDatabase db;
}
