// Stand-in for androidx.sqlite's private DBRefHolder (R8's name n2.d_2): the open database, once
// there is one.
package n2;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class d_2 {
    public SupportSQLiteDatabase db;
}
