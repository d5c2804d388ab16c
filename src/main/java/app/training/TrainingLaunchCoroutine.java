/*
 * Starts the training fragment's video and program state collectors in the scope it is invoked
 * with. create binds that scope to a fresh instance, and invokeSuspend launches
 * VideosStateCollector and ProgramsStateCollector as separate children, then returns without
 * waiting for either.
 */
package app.training;

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine para iniciar os coletores de estados.
 */
public final class TrainingLaunchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiver scope, stored by create and read back as a CoroutineScope in invokeSuspend.
     */
    public Object scope;
    public final TrainingFragment fragment;

    public TrainingLaunchCoroutine(TrainingFragment trainingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trainingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingLaunchCoroutine trainingLaunchCoroutine = new TrainingLaunchCoroutine(this.fragment, continuation);
        trainingLaunchCoroutine.scope = obj;
        return trainingLaunchCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TrainingLaunchCoroutine trainingLaunchCoroutine = (TrainingLaunchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingLaunchCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows only when resumed with a failed Result; invoke always passes Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TrainingFragment trainingFragment = this.fragment;
        // Separate launches let each collector suspend on its own stream without holding up the
        // other; both stop when the scope is cancelled.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideosStateCollector(trainingFragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgramsStateCollector(trainingFragment));
        // Returning Unit here completes this coroutine at once while the child jobs keep running
        // in the scope.
        return Unit.INSTANCE;
    }
}
