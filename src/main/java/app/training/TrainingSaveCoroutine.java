/*
 * Stores each list it receives as the view model's program list. invoke gives each call a fresh
 * instance through create, then runs invokeSuspend, which never suspends, so the list is in place
 * on return.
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
public final class TrainingSaveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingViewModel viewModel;

    public TrainingSaveCoroutine(TrainingViewModel trainingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trainingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingSaveCoroutine trainingSaveCoroutine = new TrainingSaveCoroutine(this.viewModel, continuation);
        trainingSaveCoroutine.input = obj;
        return trainingSaveCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List throws ClassCastException here.
        TrainingSaveCoroutine trainingSaveCoroutine = (TrainingSaveCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingSaveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        TrainingViewModel trainingViewModel = this.viewModel;
        // Retries until compare-and-set replaces exactly the value just read; a write racing in
        // from another thread forces another pass, and the last loop to succeed wins.
        while (true) {
            MutableStateFlow mutableStateFlow = trainingViewModel.mutablePrograms;
            Object value = mutableStateFlow.getValue();
            // An update equal to the current list passes the equals check, and StateFlow sends no
            // new value.
            if (mutableStateFlow.compareAndSet(value, list)) {
                return Unit.INSTANCE;
            }
        }
    }
}
