package H;

/** The merged SwitchRunnable's names for a WorkManager cancel and two unidentified library calls. */
public final class e_2 {
    private e_2() {
    }

    /** WorkManager's CancelWorkRunnable cancel(workManager, id), which is package-private; forId runs it. */
    public static void c(D2.v_2 workManager, String workSpecId) {
        androidx.work.impl.utils.CancelWorkRunnable.forId(java.util.UUID.fromString(workSpecId), workManager.workManager).run();
    }

    /** Stand-in: an unidentified library's scope for a TextView (SwitchRunnable's branch 1). */
    public static Object n(android.widget.TextView textView) {
        throw new UnsupportedOperationException("not part of this app");
    }

    /** Stand-in: an unidentified library's launch of a task in that scope (SwitchRunnable's branch 1). */
    public static void q(Object scope, Object task) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
