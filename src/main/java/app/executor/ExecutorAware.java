/*
 * Hands a task to the host's executor; implementers must be ExecutorHost, else the cast fails.
 */
package app.executor;

import hosts.ExecutorHost;

public interface ExecutorAware {
    default void postToExecutor(Runnable runnable) {
        ((ExecutorHost) this).executor.execute(runnable);
    }
}
