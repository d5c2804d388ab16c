/*
 * Starts ResumedStateCollector and StartedStateCollector for the training fragment inside the
 * scope it is invoked with. create binds the scope to a new instance, and invokeSuspend launches
 * both as children with the scope's context unchanged, then returns at once and leaves them
 * running.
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
public final class TrainingStartCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The receiving scope from create; any value that is not a scope fails at the cast in
     * invokeSuspend.
     */
    public Object scope;
    public final TrainingFragment fragment;

    public TrainingStartCoroutine(TrainingFragment trainingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trainingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingStartCoroutine trainingStartCoroutine = new TrainingStartCoroutine(this.fragment, continuation);
        trainingStartCoroutine.scope = obj;
        return trainingStartCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke gets its own instance, so two calls never share a scope field.
        TrainingStartCoroutine trainingStartCoroutine = (TrainingStartCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingStartCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Only a failed Result would throw here; invoke passes Unit.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        TrainingFragment trainingFragment = this.fragment;
        // Both collectors run concurrently and end when that scope is cancelled; launch order does
        // not fix which one starts first.
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumedStateCollector(trainingFragment));
        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartedStateCollector(trainingFragment));
        return Unit.INSTANCE;
    }
}
