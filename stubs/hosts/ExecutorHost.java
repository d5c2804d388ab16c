// Stand-in for WorkManager's WorkManagerTaskExecutor (R8's name ExecutorHost) as TaskExecutor's default method
// reaches it: the serial task executor in field executor, which the real class keeps private. Nothing in the app
// creates it. It holds the executor given.
package hosts;

import androidx.work.impl.utils.SerialExecutorImpl;

public class ExecutorHost {
    public final SerialExecutorImpl executor;

    public ExecutorHost(SerialExecutorImpl executor) {
        this.executor = executor;
    }
}
