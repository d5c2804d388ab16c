/*
 * Keeps the progress poller in step with the UI state's playing flag. It starts a poller when
 * playback is on and none is running. When playback stops, it cancels the poller and drops the
 * reference. The job field is shared with the view model, whose onCleared also cancels it.
 */
package app.dorrinex;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.Job;

import timber.log.Timber;

final public class PlaybackStateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    final public DorriNexViewModel viewModel;

    public PlaybackStateContinuation(final DorriNexViewModel dorriNexViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = dorriNexViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        final Continuation anObject = new PlaybackStateContinuation(this.viewModel, completion);
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PlaybackStateContinuation) create(o, (Continuation) o2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;

        ResultKt.throwOnFailure(result);

        // The state is read once per run, so each call acts on the latest playing flag.
        if (viewModel.mutableState.getValue().isPlaying()) {
            Timber.Forest.d("Video is playing", new Object[0]);

            // The null check keeps this path to a single poller; a repeated playing update leaves
            // the running job in place.
            if (viewModel.playbackJob == null) {
                // The poller runs on the main dispatcher and lives in the view model scope.
                viewModel.playbackJob = DorriNexViewModelJobsKt.trackProgress(viewModel);
            }
        } else if (viewModel.playbackJob != null) {
            Timber.Forest.d("Disposing job as video is not playing", new Object[0]);
            final Job playbackJob = viewModel.playbackJob;
            if (playbackJob != null) {
                playbackJob.cancel(null);
            }
            // Clearing the field lets the next playing update start a fresh poller.
            viewModel.playbackJob = null;
        }

        return Unit.INSTANCE;
    }
}
