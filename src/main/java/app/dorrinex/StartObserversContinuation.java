/*
 * Starts two lifecycle-bound jobs for the player fragment inside the coroutine scope it receives,
 * then returns without waiting for them. The scope arrives through create, which stores it before
 * invokeSuspend reads it.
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


final public class StartObserversContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This field holds the receiving CoroutineScope and is set only in create, so the body must
     * run through invoke and not on an instance made directly by the constructor.
     */
    public Object scope;

    final public DorriNexPlayerFragment fragment;

    public StartObserversContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, Continuation completion) {
        super(2, completion);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value passed in is the scope, and it is kept so the body can launch children in it.
        final Continuation anObject = new StartObserversContinuation(this.fragment, completion);
        ((StartObserversContinuation) anObject).scope = value;
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((StartObserversContinuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        final CoroutineScope coroutineScope = (CoroutineScope) scope;

        // Both children use the default context and start mode, so they are scheduled at once, run
        // side by side, and are cancelled together with the scope.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedLifecycleJob(fragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumedLifecycleJob(fragment));

        // Returns right away; the launched jobs keep running in the scope after this body has
        // finished.
        return Unit.INSTANCE;
    }
}
