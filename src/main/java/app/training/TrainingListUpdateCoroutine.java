/*
 * Stores each list it receives as the view model's video list. Every invoke builds its own
 * instance through create and runs invokeSuspend straight through, so the write is done before
 * invoke returns.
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
 * Coroutine para atualizar lista de videos.
 */
public final class TrainingListUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingViewModel viewModel;

    public TrainingListUpdateCoroutine(TrainingViewModel trainingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trainingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingListUpdateCoroutine trainingListUpdateCoroutine = new TrainingListUpdateCoroutine(this.viewModel, continuation);
        trainingListUpdateCoroutine.input = obj;
        return trainingListUpdateCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Input that is not a List fails with ClassCastException at this cast.
        TrainingListUpdateCoroutine trainingListUpdateCoroutine = (TrainingListUpdateCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingListUpdateCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        TrainingViewModel trainingViewModel = this.viewModel;
        // The state flow is read again on every pass, and the loop ends once compare-and-set swaps
        // the value just read for the new list, retrying if a concurrent writer changed it first.
        while (true) {
            MutableStateFlow mutableStateFlow = trainingViewModel.mutableVideos;
            Object value = mutableStateFlow.getValue();
            // The comparison uses equals, so storing a list equal to the current one succeeds
            // without a new emission to collectors.
            if (mutableStateFlow.compareAndSet(value, list)) {
                return Unit.INSTANCE;
            }
        }
    }
}
