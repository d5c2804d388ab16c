/*
 * Handles a pick of a timer option: a locked option is saved as unlocked in user preferences and
 * swapped for an unlocked copy. The running countdown is then replaced by one that ticks down each
 * second and finally sets isPlaying.
 */
package app.evtarex

import androidx.lifecycle.viewModelScope
import app.core.UserPreferences
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun EvtaRexFragment.EvtaRexClickHandler(timerLockModel: TimerOption) {
  val end = timerLockModel.min
  val selectedModel = if (timerLockModel.isLocked) {
    val unlockedTimers = UserPreferences.instance.unlockedTimers + end
    UserPreferences.instance.unlockedTimersValue = if (unlockedTimers.isEmpty()) {
      ""
    } else {
      unlockedTimers.map { it.toString() }.joinToString(",")
    }
    TimerOption(end, timerLockModel.label, false)
  } else {
    timerLockModel
  }
  // Only the entry with the same min is replaced, and that entry becomes currentModel.
  viewModel.timerLockStateFlow.update { state ->
    TimerLockState(
      state.models.map { if (end == it.min) selectedModel else it },
      selectedModel
    )
  }
  viewModel.cancelTimer()
  viewModel.timerJob = viewModel.viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
    viewModel.timerFlow.update {
      TimeTillPlayingState(true, end)
    }
    // count down once per second, then start playing
    repeat(end) {
      // With min 15, secondsLeft goes from 15 to 0 over 15 seconds.
      delay(1000L)
      viewModel.timerFlow.update {
        TimeTillPlayingState(it.isCountingDown, it.secondsLeft - 1)
      }
    }
    viewModel.setFlashing(true)
    viewModel.cancelTimer()
  }
}
