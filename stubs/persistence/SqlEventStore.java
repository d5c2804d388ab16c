package persistence;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.time.Clock;
import functions.CursorFunction;

/**
 * Stand-in for datatransport's SQLiteEventStore (R8's name SqlEventStore), whose database, clock
 * and config no public API offers; nothing in the app creates it.
 */
public final class SqlEventStore {
    public final Clock clock;
    public final Config config;
    private final SQLiteDatabase db;

    public SqlEventStore(SQLiteDatabase db, Clock clock, Config config) {
        this.db = db;
        this.clock = clock;
        this.config = config;
    }

    public SQLiteDatabase database() {
        return db;
    }

    /** Adds count to the dropped events of the log source for the reason. */
    public void recordDropped(int count, LogEventDropped.Reason reason, String logSource) {
        String[] args = {logSource, Integer.toString(reason.getNumber())};
        ContentValues values = new ContentValues();
        values.put("log_source", logSource);
        values.put("reason", reason.getNumber());
        values.put("events_dropped_count", count);
        boolean exists;
        try (Cursor cursor = db.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args)) {
            exists = cursor.getCount() > 0;
        }
        if (exists) {
            db.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.getNumber()});
        } else {
            db.insert("log_event_dropped", null, values);
        }
    }

    /** Applies the function to the cursor and closes it. */
    public static Object withCursor(Cursor cursor, CursorFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Stand-in for the store's EventStoreConfig: the age after which events are cleaned up. */
    public static final class Config {
        public final long eventCleanUpAge;

        public Config(long eventCleanUpAge) {
            this.eventCleanUpAge = eventCleanUpAge;
        }
    }
}
