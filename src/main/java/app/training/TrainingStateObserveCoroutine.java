package app.training;

import androidx.lifecycle.ViewModelKt;

import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment;

import O8.z_2;
import helpers.CoroutineHelpersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Collection;

/**
 * Coroutine para recarregar as listas de videos e programas que nao estao vazias.
 */
public final class TrainingStateObserveCoroutine extends SuspendLambda implements Function2 {
    /**
     * The scope given to create is ignored. Both reloads get the view model's own scope instead.
     */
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
        TrainingStateObserveCoroutine trainingStateObserveCoroutine = (TrainingStateObserveCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        trainingStateObserveCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineHelpersKt.throwOnFailure(obj);
        TrainingFragment trainingFragment = this.fragment;
        // Only a non-empty list is reloaded. An empty videos or programs list is left as it is by
        // this coroutine.
        TrainingViewModel videosViewModel = (TrainingViewModel) trainingFragment.viewModel.getValue();
        if (!((Collection) videosViewModel.mutableVideos.getValue()).isEmpty()) {
            // It gets viewModelScope, which is cancelled when the view model is cleared, not this
            // coroutine's scope.
            z_2.w(ViewModelKt.getViewModelScope(videosViewModel), null, null, new VideoListRefresher(videosViewModel, null), 3);
        }
        // Programs are checked on their own, so a reload of one list never depends on the state of
        // the other.
        TrainingViewModel trainingViewModel = (TrainingViewModel) trainingFragment.viewModel.getValue();
        if (!((Collection) trainingViewModel.mutablePrograms.getValue()).isEmpty()) {
            z_2.w(ViewModelKt.getViewModelScope(trainingViewModel), null, null, new LoadTrainingListCoroutine(trainingViewModel, null), 3);
        }
        return Unit.INSTANCE;
    }
}
