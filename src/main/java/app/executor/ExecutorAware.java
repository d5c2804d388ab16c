package app.executor;

import hosts.ExecutorHost;

import executors.TaskExecutor;

public interface ExecutorAware {
    default void postToExecutor(Runnable runnable) {
        ((TaskExecutor) ((ExecutorHost) this).executor).execute(runnable);
    }
}
