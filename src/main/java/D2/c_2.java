package D2;

import androidx.work.impl.ExecutionListener;
import androidx.work.impl.model.WorkGenerationalId;

/** R8's name for WorkManager's ExecutionListener (a = onExecuted). */
public interface c_2 extends ExecutionListener {

    default void a(WorkGenerationalId id, boolean needsReschedule) {
        onExecuted(id, needsReschedule);
    }
}
