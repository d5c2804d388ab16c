/*
 * Reloads whichever of the training view model's lists already hold data. invokeSuspend checks the
 * video list and the program list separately and launches a refresh job in the view model's scope
 * for each non-empty one, leaving empty lists alone. create ignores its argument, so this
 * coroutine keeps no scope.
 */
package app.training;

import androidx.lifecycle.ViewModelKt;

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

import java.util.Collection;

/**
 * Coroutine para recarregar as listas de videos e programas que nao estao vazias.
 */
public final class TrainingStateObserveCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrainingFragment fragment;

    public TrainingStateObserveCoroutine(TrainingFragment trainingFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = trainingFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrainingStateObserveCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Casting to CoroutineScope only checks the receiver type, since create then discards it.
        TrainingStateObserveCoroutine trainingStateObserveCoroutine = (TrainingStateObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingStateObserveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        TrainingFragment trainingFragment = this.fragment;
        TrainingViewModel videosViewModel = trainingFragment.getViewModel();
        // The state value is cast to Collection, and a null value throws NullPointerException. For
        // example, videos holding two items with programs empty launches only VideoListRefresher.
        if (!((Collection) videosViewModel.mutableVideos.getValue()).isEmpty()) {
            // Launched in viewModelScope rather than the caller's scope, so the refresh outlives
            // the fragment and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(videosViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new VideoListRefresher(videosViewModel));
        }
        // The view model is fetched again through the fragment for the second check.
        TrainingViewModel trainingViewModel = trainingFragment.getViewModel();
        if (!((Collection) trainingViewModel.mutablePrograms.getValue()).isEmpty()) {
            BuildersKt.launch(ViewModelKt.getViewModelScope(trainingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadTrainingListCoroutine(trainingViewModel));
        }
        return Unit.INSTANCE;
    }
}
