/*
 * Launches two concurrent child coroutines in the scope it receives: one adjusts the music volume
 * and one collects the fragment's title data. It waits for neither, so invokeSuspend returns at
 * once while both keep running until the scope is cancelled.
 */
package app.evtarex;

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

public final class StartBackgroundJobs extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * The coroutine scope passed to invoke; create stores it so the new instance can launch
     * children into it.
     */
    public Object scope;

    public final EvtaRexFragment fragment;

    public StartBackgroundJobs(EvtaRexFragment evtaRexFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = evtaRexFragment;
    }

    /** The block that startEvtaRexTitle hands to repeatOnLifecycle. */
    public StartBackgroundJobs(EvtaRexFragment evtaRexFragment) {
        this(evtaRexFragment, null);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        StartBackgroundJobs routine = new StartBackgroundJobs(this.fragment, continuation);
        routine.scope = obj;
        return routine;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        StartBackgroundJobs routine = (StartBackgroundJobs) create(coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        routine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        // Both are children of this scope, so cancelling the scope cancels both; their launch
        // order does not order their work.
        coroutines.CoroutineDelays.launch(coroutineScope, null, null, new AdjustVolumeRoutine(this.fragment, null), 3);
        coroutines.CoroutineDelays.launch(coroutineScope, null, null, new EvtaRexTitleCollector(this.fragment, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
