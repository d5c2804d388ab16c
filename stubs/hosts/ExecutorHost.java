// Stand-in for WorkManager's WorkManagerTaskExecutor (R8's name ExecutorHost) as TaskExecutor's default method
// reaches it: the serial task executor in field executor, which the real class keeps private. Nothing in the app
// creates it. It holds the executor given.
package hosts;

import executors.TaskExecutor;

public class ExecutorHost {
    public final TaskExecutor executor;

    public ExecutorHost(TaskExecutor executor) {
        this.executor = executor;
    }
}
