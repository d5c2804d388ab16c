package app.dorrinex;

import O8.H_2;
import O8.j0_2;
import O8.l0;
import O8.v_2;

import androidx.lifecycle.W_2;

import handlers.ErrorHandlerAdapter;

import l7.z_2;

import timber.log.Timber;

/**
 * Starts position polling while the state says playing and cancels it otherwise. The playbackJob
 * field is the only record of a running poller.
 */
final public class PlaybackStateContinuation extends q7.h_2 implements x7.c_2 {

    final public DorriNexViewModel viewModel;

    public PlaybackStateContinuation(final DorriNexViewModel dorriNexViewModel, o7.d_2 continuation) {
        super(2, continuation);
        this.viewModel = dorriNexViewModel;
    }

    @Override
    public final o7.d_2 create(Object value, o7.d_2 completion) {
        final o7.d_2 anObject = new PlaybackStateContinuation(this.viewModel, completion);
        return anObject;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        return ((PlaybackStateContinuation) create(o, (o7.d_2) o2)).invokeSuspend(k7.n_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        final p7.a_2 coroutineState = p7.a_2.COROUTINE_SUSPENDED;

        H.e_2.y(result);

        if (((DorriNexUiState) viewModel.mutableState.h()).isPlaying) {
            Timber.Forest.d("Video is playing", new Object[0]);

            // An existing job is reused, so repeated playing states never start a second poller.
            if (viewModel.playbackJob == null) {
                final Q0.a_2 viewModelScope = W_2.h(viewModel);
                final V8.e_2 dispatcher = H_2.a;
                final l0 mainDispatcher = T8.n_2.a;
                ErrorHandlerAdapter errorHandler = new ErrorHandlerAdapter(v_2.a, 7);
                // The poller runs on the main dispatcher with the error handler added to its
                // context, and it lives in the view model scope.
                viewModel.playbackJob = O8.z_2.w(viewModelScope, z_2.v(mainDispatcher, errorHandler), null, new PlaybackPositionPoller(viewModel, null), 2);
            }
        } else if (viewModel.playbackJob != null) {
            Timber.Forest.d("Disposing job as video is not playing", new Object[0]);
            final j0_2 playbackJob = viewModel.playbackJob;
            if (playbackJob != null) {
                playbackJob.b(null);
            }
            // The field is cleared so the next playing state starts a fresh poller.
            viewModel.playbackJob = null;
        }

        return k7.n_2.a;
    }
}
