package scheduling;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import persistence.SqlEventStore;

/**
 * Stand-in for datatransport's WorkInitializer (R8's name StoreInitializer), whose store and
 * scheduler no public API offers; nothing in the app creates it.
 */
public final class StoreInitializer {
    public final SqlEventStore store;
    public final WorkScheduler scheduler;

    public StoreInitializer(SqlEventStore store, WorkScheduler scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
