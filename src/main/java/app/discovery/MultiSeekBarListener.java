/*
 * Handles SeekBar events for four screens, picking one by kind. For the whistle screen it writes
 * the new frequency into the view model's state; for the two player screens it turns the thumb
 * position into a playback position and seeks; for one screen it sets the stream volume. Touch
 * start and stop pause and resume playback for the player screens.
 */
package app.discovery;

import androidx.media3.exoplayer.ExoPlayer;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.widget.SeekBar;

import app.evtarex.EvtaRexViewModel;
import app.dorrinex.ProgressData;
import app.dorrinex.DorriNexPlayerFragment;
import app.dorrinex.DorriNexUiState;
import app.dorrinex.DorriNexViewModel;

import com.norletor.dogtranslatorviews.presentation.screens.humantopetresult.TranslateHumanToPetResultFragment;
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment;

import ui.binding.BindingFragment;
import ui.translate.ResultViewModel;
import ui.translate.TimeState;

/**
 * Listener will be notified when the thumb in a SeekBar has been changed by user.
 */
public final class MultiSeekBarListener implements SeekBar.OnSeekBarChangeListener {

  /**
   * The fragment type depends on kind: 0 GameWhistleFragment, 1 TranslateHumanToPetResultFragment,
   * 2 EvtaRexFragment, otherwise DorriNexPlayerFragment. A mismatch throws
   * ClassCastException.
   */
  public final BindingFragment target;
  /**
   * Fixed at construction; every callback switches on it, so one instance always serves one
   * fragment type.
   */
  public final int kind;

  public MultiSeekBarListener(BindingFragment fragment, int kind) {
    this.kind = kind;
    this.target = fragment;
  }

  @Override
  public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    // Only user drags act in every branch; programmatic setProgress calls are ignored.
    switch (kind) {
      case 0 -> {
        if (fromUser) {
          // Frequency is the raw progress value: dragging to 4500 changes state (6000, true) to
          // (4500, true) and keeps the playing flag.
          GameWhistleViewModel viewModel = (GameWhistleViewModel) ((GameWhistleFragment) target).viewModelLazy.getValue();
          kotlinx.coroutines.flow.MutableStateFlow stateFlow;
          Object current;
          // Retry until the frequency update wins the compare-and-set.
          do {
            stateFlow = viewModel.mutableState;
          } while (!stateFlow.compareAndSet(current = stateFlow.getValue(),
              GameWhistleUiState.copy((GameWhistleUiState) current, progress, false, 2)));
        }
      }
      case 1 -> {
        // A zero max is skipped so the fraction never divides by zero.
        if (fromUser && seekBar != null && seekBar.getMax() != 0) {
          ResultViewModel viewModel = ((TranslateHumanToPetResultFragment) target).getViewModel();
          // Progress 50 of max 200 gives 0.25; with a timeSound of 8000 the position is 2000.
          float fraction = progress * 1f / seekBar.getMax();
          MutableStateFlow timeState = viewModel.timeState;
          long position = (long) (fraction * ((TimeState) timeState.getValue()).timeSound);
          ExoPlayer player = viewModel.player.getPlayer();
          if (player != null) {
            player.seekTo(position);
          }
          Object current;
          // Loops until the compare-and-set succeeds, so a state written by another thread between
          // read and write is re-read rather than overwritten.
          while (!timeState.compareAndSet(current = timeState.getValue(),
              TimeState.copy((TimeState) current, position * 1f, 0L, 2))) {
          }
        }
      }
      case 2 -> {
        if (seekBar != null && fromUser) {
          EvtaRexViewModel viewModel = ((EvtaRexFragment) target).getViewModel();
          float fraction = progress * 1f / seekBar.getMax();
          // The fraction scales the controller's maxVolume and is truncated: 7 of 10 with a
          // maxVolume of 15 gives 10.
          int volume = (int) (fraction * viewModel.volumeController.maxVolume);
          viewModel.volumeController.audioManager.setStreamVolume(3, volume, 1);
        }
      }
      default -> {
        if (fromUser && seekBar != null) {
          DorriNexViewModel viewModel = ((DorriNexPlayerFragment) target).getViewModel();
          float fraction = progress * 1f / seekBar.getMax();
          // While the state is loading, the drag is ignored and no seek happens.
          if (!viewModel.mutableState.getValue().isLoading()) {
            long position = (long) (viewModel.progress.getValue().totalDuration * fraction);
            androidx.media3.exoplayer.ExoPlayer player = viewModel.player.getPlayer();
            if (player != null) {
              player.seekTo(position);
            }
          }
        }
      }
    }

  }

  @Override
  public final void onStartTrackingTouch(SeekBar seekBar) {
    // Every kind takes the same call; onBarPressed does the per-kind work.
    switch (kind) {
      case 0 -> onBarPressed(seekBar);
      case 1 -> onBarPressed(seekBar);
      case 2 -> onBarPressed(seekBar);
      default -> onBarPressed(seekBar);
    }

  }

  @Override
  public final void onStopTrackingTouch(SeekBar seekBar) {
    switch (kind) {
      case 0 -> onBarReleased(seekBar);
      case 1 -> onBarReleased(seekBar);
      case 2 -> onBarReleased(seekBar);
      default -> onBarReleased(seekBar);
    }

  }

  private void onBarStep(SeekBar seekBar) {
  }

  /**
   * Kinds 0 and 2 do nothing on press.
   */
  private void onBarPressed(SeekBar seekBar) {
    switch (kind) {
      case 0 -> {
      }
      case 1 -> {
        ResultViewModel viewModel = ((TranslateHumanToPetResultFragment) target).getViewModel();
        // Cancelling the progress job while the thumb is held stops it from moving timeState;
        // onBarReleased starts it again.
        Job playbackJob = viewModel.progressJob;
        if (playbackJob != null) {
          playbackJob.cancel(null);
        }
      }
      case 2 -> {
      }
      default -> {
        DorriNexPlayerFragment component = (DorriNexPlayerFragment) target;
        DorriNexViewModel viewModel = component.getViewModel();
        // The player stays stopped for the whole drag and starts again in onBarReleased.
        viewModel.player.stop();
      }
    }
  }

  /**
   * Must mirror onBarPressed: each kind that stops something on press restarts it here.
   */
  private void onBarReleased(SeekBar seekBar) {
    switch (kind) {
      case 0 -> {
      }
      case 1 -> {
        ResultViewModel viewModel = ((TranslateHumanToPetResultFragment) target).getViewModel();
        viewModel.startProgressJob();
      }
      case 2 -> {
      }
      default -> {
        DorriNexPlayerFragment component = (DorriNexPlayerFragment) target;
        DorriNexViewModel viewModel = component.getViewModel();
        viewModel.player.start();
      }
    }
  }

  private void onBarIdle(SeekBar seekBar) {
  }
}
