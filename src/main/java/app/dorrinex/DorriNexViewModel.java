/*
 * Holds the video player together with the screen's UI state and its playback progress, each kept
 * as a mutable state flow with a read-only view beside it. The coroutine classes in this package
 * write straight to the mutable flows. The progress-polling job is started and stopped elsewhere
 * and stored in playbackJob. Clearing the view model cancels that job and releases the player.
 */
package app.dorrinex;

import androidx.lifecycle.ViewModel;

import appcontext.AppContextHolder;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.player.PlayerController;

public final class DorriNexViewModel extends ViewModel {

    final public PlayerController player;

    final public MutableStateFlow<DorriNexUiState> mutableState;
    final public StateFlow<DorriNexUiState> state;

    final public MutableStateFlow<ProgressData> mutableProgress;
    final public StateFlow<ProgressData> progress;

    public Job playbackJob;

    public DorriNexViewModel(final PlayerController playerController) {
        this.player = playerController;
        // The state starts with no video model and isPlaying set to false.
        mutableState = StateFlowKt.MutableStateFlow(new DorriNexUiState(null, true, false));
        state = FlowKt.asStateFlow(mutableState);
        // Progress starts at zero elapsed out of zero total.
        mutableProgress = StateFlowKt.MutableStateFlow(new ProgressData(0L, 0L));
        progress = FlowKt.asStateFlow(mutableProgress);

        // This collector starts in the constructor and lasts as long as the view model scope.
        DorriNexViewModelJobsKt.observeUiState(this);
    }

    @Override
    public final void onCleared() {
        // The job is cancelled and the field cleared before the player is released, so no poller
        // outlives the player it reads from.
        final Job job = playbackJob;
        if (job != null) {
            job.cancel(null);
        }
        playbackJob = null;
        player.release();
    }

    /**
     * No DI module: the view model provider's default factory builds it with its own player.
     */
    public DorriNexViewModel() {
        this(new PlayerController(AppContextHolder.get()));
    }

    public StateFlow<DorriNexUiState> getUiState() {
        return state;
    }

    public PlayerController getPlayerManager() {
        return player;
    }
}
