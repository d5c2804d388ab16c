package app.dorrinex;

import O8.C_2;
import O8.H_2;
import O8.j0_2;
import O8.z_2;

import R8.J_2;
import R8.O_2;
import R8.Z_2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.W_2;

import app.player.PlayerController;

public final class DorriNexViewModel extends ViewModel {

    final public PlayerController player;

    final public Z_2 mutableState;
    final public J_2 state;

    final public Z_2 mutableProgress;
    final public J_2 progress;

    public C_2 playbackJob;

    public DorriNexViewModel(final PlayerController playerController) {
        this.player = playerController;
        // Starts with no video model and zero progress, until LoadVideoSourceContinuation sets a
        // model.
        mutableState = O_2.a(new DorriNexUiState(null, true, false));
        state = new J_2(mutableState);
        mutableProgress = O_2.a(new ProgressData(0L, 0L));
        progress = new J_2(mutableProgress);

        // This collector starts in the constructor on H_2.b and lasts as long as the view model
        // scope.
        z_2.w(W_2.h(this), H_2.b, null, new PlaybackPositionCollector(this, null), 2);
    }

    @Override
    public final void onCleared() {
        // The poller is cancelled before the player is released, so no poll reaches a released
        // player.
        final j0_2 job = playbackJob;
        if (job != null) {
            job.b(null);
        }
        playbackJob = null;
        player.release();
    }
}
