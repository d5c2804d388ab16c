/*
 * Coroutine body that, given a CoroutineScope, launches a GameWhistleLifecycleLauncher for the
 * stored GameWhistleFragment in that scope. create binds the scope argument to a new copy, and
 * invoke runs that copy's body synchronously.
 */
package app.discovery;

public final class GameWhistleLaunchBlock extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final GameWhistleFragment fragment;

    public GameWhistleLaunchBlock(GameWhistleFragment game, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.fragment = game;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        GameWhistleLaunchBlock lifecycleObserveLaunchBlock = new GameWhistleLaunchBlock(this.fragment, continuation);
        lifecycleObserveLaunchBlock.scope = obj;
        return lifecycleObserveLaunchBlock;
    }

    public Object scope;

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // A new instance per call keeps the scope field private to that run; the body's result is
        // replaced by Unit.
        GameWhistleLaunchBlock suspendLambda = (GameWhistleLaunchBlock) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        suspendLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The launcher is started and not awaited, so the body returns Unit right after this call
        // returns.
        coroutines.CoroutineDelays.launch((kotlinx.coroutines.CoroutineScope) scope,
            null, null,
            new GameWhistleLifecycleLauncher(fragment, null),
            3);
        return kotlin.Unit.INSTANCE;
    }
}
