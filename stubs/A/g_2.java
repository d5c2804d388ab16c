// Stand-in for WorkManager's merged transaction Runnables (R8's name A.g_2); kind 8 is the body of
// CancelWorkRunnable.forName: cancel every unfinished work of the name. Nothing in the app creates it.
package A;

import androidx.work.impl.utils.CancelWorkRunnable;

public final class g_2 implements Runnable {
    private final Object database;
    private final Object name;
    private final Object request;
    private final int kind;

    public g_2(Object database, Object name, Object request, int kind) {
        this.database = database;
        this.name = name;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 8) {
            throw new UnsupportedOperationException("not part of this app");
        }
        CancelWorkRunnable.forName((String) name, ((D2.v_2) request).workManager, false).run();
    }
}
