package D2;

import androidx.work.Configuration;
import androidx.work.impl.Scheduler;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;

/**
 * R8's name for WorkManager's WorkManagerImpl: b = getConfiguration(), c = getWorkDatabase() (whose
 * o is runInTransaction), e = getSchedulers().
 */
public final class v_2 {
    public final WorkManagerImpl workManager;
    public final Configuration b;
    public final Database c;
    public final List<Scheduler> e;

    public v_2(WorkManagerImpl workManager) {
        this.workManager = workManager;
        this.b = workManager.getConfiguration();
        this.c = new Database(workManager.getWorkDatabase());
        this.e = workManager.getSchedulers();
    }

    /** R8's member names on WorkManager's WorkDatabase: o = runInTransaction. */
    public static final class Database {
        public final WorkDatabase database;

        public Database(WorkDatabase database) {
            this.database = database;
        }

        public void o(Runnable body) {
            database.runInTransaction(body);
        }
    }
}
