// Stand-in for CameraX's DeferrableSurface (R8's name F.L_2), whose termination future e, lock a_4,
// closed flag c, use count b and debug counters n (total) and m (used) are private; e(total, used,
// message) is its debug-count log line. Nothing in the app creates it.
package F;

import android.util.Log;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

public class L_2 {
    public static final AtomicInteger n = new AtomicInteger();
    public static final AtomicInteger m = new AtomicInteger();

    public final Object a_4 = new Object();
    public final Future<Void> e;
    public boolean c;
    public int b;

    public L_2(Future<Void> e) {
        this.e = e;
    }

    public void e(int totalCount, int usedCount, String message) {
        Log.d("DeferrableSurface", message + " " + this + " [total_surfaces=" + totalCount + ", used_surfaces=" + usedCount + "]");
    }
}
