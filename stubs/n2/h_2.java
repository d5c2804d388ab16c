// Stand-in for androidx.sqlite's internal FrameworkSQLiteOpenHelper (R8's name n2.h_2), whose fields
// are private; nothing in the app creates it. SwitchingSupplier's last kind (its lazy delegate)
// reads: a context, b name, c callback, d use the no-backup directory, e allow data loss on
// recovery, g write-ahead logging.
package n2;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class h_2 {
    public final Context a;
    public final String b;
    public final SupportSQLiteOpenHelper.Callback c;
    public final boolean d;
    public final boolean e;
    public boolean g;

    public h_2(Context a, String b, SupportSQLiteOpenHelper.Callback c, boolean d, boolean e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
