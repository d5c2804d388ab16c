/*
 * Sets the view model's video list to each list it receives. invoke makes a fresh instance through
 * create and runs invokeSuspend to the end without suspending, so the new list is stored when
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
public final class TrainingSubmitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object input;
    public final TrainingViewModel viewModel;

    public TrainingSubmitCoroutine(TrainingViewModel trainingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trainingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        TrainingSubmitCoroutine trainingSubmitCoroutine = new TrainingSubmitCoroutine(this.viewModel, continuation);
        trainingSubmitCoroutine.input = obj;
        return trainingSubmitCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a List throws ClassCastException.
        TrainingSubmitCoroutine trainingSubmitCoroutine = (TrainingSubmitCoroutine) create((List) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingSubmitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List list = (List) this.input;
        TrainingViewModel trainingViewModel = this.viewModel;
        // The state flow is fetched once, and each pass rereads its value.
        MutableStateFlow mutableStateFlow = trainingViewModel.mutableVideos;
        while (true) {
            Object value = mutableStateFlow.getValue();
            // compareAndSet succeeds only if the value is still the one just read, and otherwise
            // the loop tries again; an equal list succeeds without StateFlow emitting.
            if (mutableStateFlow.compareAndSet(value, list)) {
                return Unit.INSTANCE;
            }
        }
    }
}
