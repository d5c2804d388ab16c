// Stand-in for androidx.sqlite's private OpenHelper (R8's name n2.g_2): a SQLiteOpenHelper that hands
// each step on to the SupportSQLiteOpenHelper callback, with the database wrapped as
// FrameworkSQLiteDatabase (Kotlin-internal, so reached from Java).
package n2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase;

/**
 * Passes each SQLiteOpenHelper step to the callback with the database wrapped once. Unlike
 * androidx.sqlite, this stub passes no corruption handler, ignores allowDataLossOnRecovery and
 * keeps the first wrapper even for a different database.
 */
public final class g_2 extends SQLiteOpenHelper {
    private final d_2 dbRef;
    private final SupportSQLiteOpenHelper.Callback callback;

    public g_2(Context context, String name, d_2 dbRef, SupportSQLiteOpenHelper.Callback callback,
            boolean allowDataLossOnRecovery) {
        super(context, name, null, callback.version);
        this.dbRef = dbRef;
        this.callback = callback;
    }

    private SupportSQLiteDatabase wrap(SQLiteDatabase db) {
        if (dbRef.db == null) {
            dbRef.db = new FrameworkSQLiteDatabase(db);
        }
        return dbRef.db;
    }

    @Override
    public void onConfigure(SQLiteDatabase db) {
        callback.onConfigure(wrap(db));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(wrap(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onDowngrade(wrap(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(wrap(db));
    }
}
