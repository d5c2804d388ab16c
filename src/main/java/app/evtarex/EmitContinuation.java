/*
 * Resumption state for a suspending emit call on a sound emitter. On resume it stores the result,
 * flags the label and calls emit again with itself, so emit can continue from its saved label.
 */
package app.evtarex;

import app.pet.SoundEmitter;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public int label;

    public Object result;

    public final SoundEmitter emitter;

    public EmitContinuation(SoundEmitter emitter, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.emitter = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return this.emitter.emit(null, this);
    }
}
