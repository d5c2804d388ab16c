/*
 * Starts the training view model's loading work from the scope it is invoked with. invoke binds
 * that scope to a fresh instance through create and runs invokeSuspend, which starts two jobs
 * there; EmptyCoroutineContext adds nothing, so each job runs with the scope's own dispatcher and
 * job.
 */
package app.training;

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
 * Coroutine para inicializar o ViewModel de treinamento.
 */
public final class TrainingInitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope given to create; invokeSuspend casts it back, so any other value
     * fails there.
     */
    public Object scope;
    public final TrainingViewModel viewModel;

    public TrainingInitCoroutine(TrainingViewModel trainingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trainingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingInitCoroutine trainingInitCoroutine = new TrainingInitCoroutine(this.viewModel, continuation);
        trainingInitCoroutine.scope = obj;
        return trainingInitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting here means a receiver that is not a scope fails before anything is launched.
        TrainingInitCoroutine trainingInitCoroutine = (TrainingInitCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingInitCoroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * Hands DorriNexCoroutine and then LoadTrainingVideosCoroutine to the same scope and
     * returns without suspending. Both therefore end with that scope.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The Unit passed by invoke never fails; a failed Result would throw before either launch.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TrainingViewModel trainingViewModel = this.viewModel;
        // CoroutineStart.DEFAULT schedules each job right away, so launch order does not promise
        // which body runs first, and the two may overlap.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DorriNexCoroutine(trainingViewModel));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTrainingVideosCoroutine(trainingViewModel));
        return Unit.INSTANCE;
    }
}
