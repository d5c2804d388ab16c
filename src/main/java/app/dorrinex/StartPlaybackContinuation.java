/*
 * Launches the fragment's playback and seek collectors as two children of the coroutine scope it
 * receives, and finishes without waiting for either. The scope is stored by create, which invoke
 * always calls before running the body.
 */
package app.dorrinex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;



public final class StartPlaybackContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create; if the body ran on an instance built straight from the constructor, this
     * would still be null when it is cast.
     */
    public Object scope;

    public final DorriNexPlayerFragment fragment;

    public StartPlaybackContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The new instance keeps the fragment and records the receiving scope for the launches
        // below.
        final Continuation anObject = new StartPlaybackContinuation(this.fragment, completion);
        ((StartPlaybackContinuation) anObject).scope = value;
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartPlaybackContinuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        final CoroutineScope coroutineScope = (CoroutineScope) scope;
        // Each collector becomes its own child job with the default context and start mode, so
        // they run concurrently and are both cancelled when the scope ends.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaybackFlowCollector(fragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeekFlowCollector(fragment));

        // Completes at once; the two collectors go on in the scope independently of this body.
        return Unit.INSTANCE;
    }
}
