/*
 * Runs collectEvtaRexTitle once for one fragment as a two-argument coroutine body (scope,
 * continuation). invoke builds a fresh copy through create and runs its invokeSuspend, a two-state
 * machine: label 0 starts the call, and a later resume only returns Unit.
 */
package app.evtarex;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * The second job of StartBackgroundJobs: runs collectEvtaRexTitle for the fragment until the job is
 * cancelled.
 */
public final class EvtaRexTitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {

    public int label;

    public final EvtaRexFragment fragment;

    public EvtaRexTitleCollector(EvtaRexFragment evtaRexFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = evtaRexFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EvtaRexTitleCollector(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EvtaRexTitleCollector) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSuspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows the failure a resume carries, so an exception from the collection ends this
        // coroutine instead of being dropped.
        ResultKt.throwOnFailure(obj);
        // Label 1 is the resume after collection ended.
        if (this.label == 0) {
            // Set before the call, so a resume after suspension does not start the collection a
            // second time.
            this.label = 1;
            if (EvtaRexTitleCollectorKt.collectEvtaRexTitle(this.fragment, this) == coroutineSuspended) {
                return coroutineSuspended;
            }
        }
        return Unit.INSTANCE;
    }
}
