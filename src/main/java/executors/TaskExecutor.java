// R8's name for WorkManager's androidx.work.impl.utils.SerialExecutorImpl, the serial task executor.
package executors;

import java.util.concurrent.Executor;

import androidx.work.impl.utils.SerialExecutorImpl;

public class TaskExecutor extends SerialExecutorImpl {
    public TaskExecutor(Executor executor) {
        super(executor);
    }
}
