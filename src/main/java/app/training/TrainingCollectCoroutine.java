/*
 * Replaces the view model's program list with each list it receives. invoke gives every call its
 * own instance through create and runs invokeSuspend to completion at once, so the new value is in
 * place when invoke returns.
 */
package app.training;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.List;

/**
 * Coroutine para atualizar lista de programas.
 */
public final class TrainingCollectCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingViewModel viewModel;

    public TrainingCollectCoroutine(TrainingViewModel trainingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trainingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingCollectCoroutine trainingCollectCoroutine = new TrainingCollectCoroutine(this.viewModel, continuation);
        trainingCollectCoroutine.input = obj;
        return trainingCollectCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List fails here with ClassCastException.
        TrainingCollectCoroutine trainingCollectCoroutine = (TrainingCollectCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingCollectCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        TrainingViewModel trainingViewModel = this.viewModel;
        MutableStateFlow mutableStateFlow = trainingViewModel.mutablePrograms;
        // Compare-and-set retries until no other writer has changed the value between the read and
        // the write, after which the stored list is this one. StateFlow compares by equals, so a
        // list equal to the current one is set without notifying collectors.
        while (true) {
            Object value = mutableStateFlow.getValue();
            if (mutableStateFlow.compareAndSet(value, list)) {
                return Unit.INSTANCE;
            }
        }
    }
}
