package coroutinesupport;

import kotlinx.coroutines.JobSupportKt;

/** R8's name for kotlinx-coroutines' JobSupportKt internals (Kotlin-internal, public in bytecode). */
public final class CoroutineInternals {
    public static final Object COMPLETING_WAITING_CHILDREN = JobSupportKt.COMPLETING_WAITING_CHILDREN;

    private CoroutineInternals() {
    }

    public static Object unboxState(Object state) {
        return JobSupportKt.unboxState(state);
    }
}
