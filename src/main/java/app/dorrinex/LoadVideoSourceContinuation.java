/*
 * Loads the player fragment's current video into the view model. The body writes the video into
 * the UI state, resets progress, passes the source URL to the player and then applies the player's
 * defaults. It reads and writes the view model's mutable flows directly and runs to completion
 * without suspending.
 */
package app.dorrinex;

import app.callbacks2.LambdaHandler;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.MutableStateFlow;

import com.norletor.dogtranslatorviews.data.model.DorriNexModel;

import app.player.PlayerController;

final public class LoadVideoSourceContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    final public DorriNexPlayerFragment fragment;

    public LoadVideoSourceContinuation(final DorriNexPlayerFragment dorriNexPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = dorriNexPlayerFragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored; only the fragment is carried into the new instance.
        return new LoadVideoSourceContinuation(this.fragment, completion);
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        // Each call builds a fresh instance bound to the given completion and runs its body
        // straight away.
        return ((LoadVideoSourceContinuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        final DorriNexModel videoModel = fragment.getVideoModel();

        // When the fragment has no video, the state and progress are left exactly as they were.
        if (videoModel != null) {
            final DorriNexViewModel viewModel = fragment.getViewModel();
            // Compare-and-set loops: put the new video into the state and reset the progress
            MutableStateFlow<DorriNexUiState> mutableState;
            DorriNexUiState currentState;
            // The compare-and-set retries if another writer changed the state between the read and
            // the write. The new state keeps isPlaying.
            do {
                mutableState = viewModel.mutableState;
                currentState = mutableState.getValue();
            } while (!mutableState.compareAndSet(currentState, new DorriNexUiState(videoModel, true, currentState.isPlaying())));
            MutableStateFlow<ProgressData> mutableProgress;
            ProgressData currentProgress;
            // Progress goes back to zero for the new video; for example, (42000, 90000) becomes
            // (0, 0).
            do {
                mutableProgress = viewModel.mutableProgress;
                currentProgress = mutableProgress.getValue();
            } while (!mutableProgress.compareAndSet(currentProgress, new ProgressData(0L, 0L)));
            // The source is read back from the state rather than taken from videoModel, so a
            // concurrent write that lands after the loop wins; a missing model or URL gives an
            // empty source.
            DorriNexModel stateModel = mutableState.getValue().getVideoModel();
            String sourceUrl;
            if (stateModel == null || (sourceUrl = stateModel.getSourceUrl()) == null) {
                sourceUrl = "";
            }
            viewModel.player.setSource(sourceUrl);
        }

        final DorriNexViewModel viewModel = fragment.getViewModel();
        // Defaults are applied whenever the state holds a video, including one set earlier when
        // the fragment itself had none.
        if (viewModel.mutableState.getValue().getVideoModel() != null) {
            LambdaHandler callback = new LambdaHandler(viewModel, 16);
            viewModel.player.initPlayerDefaults(true, (kotlin.jvm.functions.Function1) callback);
        }

        return Unit.INSTANCE;
    }
}
