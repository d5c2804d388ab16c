/*
 * Forwards to WorkManager's Schedulers.schedule, first unwrapping the WorkDatabase from the
 * v_2.Database holder, and is never instantiated.
 */
package D2;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.Schedulers;

import java.util.List;

/** R8's name for WorkManager's Schedulers (b = schedule). */
public final class k {
    private k() {
    }

    public static void b(Configuration configuration, v_2.Database database, List<Scheduler> schedulers) {
        Schedulers.schedule(configuration, database.database, schedulers);
    }
}
