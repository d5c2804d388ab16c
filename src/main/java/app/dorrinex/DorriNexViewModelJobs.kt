package app.dorrinex

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Hands every new ui state to the view model. */
fun DorriNexViewModel.observeUiState() =
    viewModelScope.launch { mutableState.collectLatest(PlaybackStateContinuation(this@observeUiState, null) as suspend (DorriNexUiState) -> Unit) }

/** Publishes the player's progress every 100 ms while the scope is active. */
fun DorriNexViewModel.trackProgress() =
    viewModelScope.launch {
      // The loop ends once viewModelScope is cancelled, and delay also stops there on
      // cancellation.
      while (isActive) {
        delay(100L)
        // Without a player both durations become 0, which the fragment treats as nothing to draw.
        mutableProgress.update {
          ProgressData(
              playerManager.player?.currentPosition ?: 0L,
              playerManager.player?.duration ?: 0L,
          )
        }
      }
    }
