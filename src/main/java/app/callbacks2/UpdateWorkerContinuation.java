/*
 * Holds the suspended state of HakiAppUpdateWorker.doWork: on resume it stores the result, sets
 * the sign bit of resumeState while keeping its lower bits, and calls doWork again with itself.
 */
package app.callbacks2;

import com.android.haki.update.HakiAppUpdateWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UpdateWorkerContinuation extends ContinuationImpl {

    public final HakiAppUpdateWorker outerWorker;
    public HakiAppUpdateWorker updateWorker;
    public Object result;
    public int resumeState;

    public UpdateWorkerContinuation(HakiAppUpdateWorker worker, Continuation<Object> completion) {
        super(completion);
        this.outerWorker = worker;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.resumeState |= Integer.MIN_VALUE;
        return outerWorker.doWork(this);
    }
}
