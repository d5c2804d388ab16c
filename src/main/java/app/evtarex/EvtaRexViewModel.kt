/*
 * Keeps the sound screen's state in flows and owns the player, torch and vibrator controllers.
 * Init wires the player's end callback, registers a settings observer, builds the timer options
 * and feeds every uiState value to ObservePlayState. Countdowns run in timerJob, which the click
 * handler starts and cancelTimer resets. onCleared stops playback, frees the player and
 * unregisters the observer.
 */
package app.evtarex

import android.content.Context
import android.os.Handler
import android.provider.Settings
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pet.SoundRepository
import app.player.PlayerController
import app.player.TorchController
import app.player.VibratorController
import app.settings.SettingsObserver
import app.core.UserPreferences
import com.norletor.dogtranslatorviews.MainApplication
import com.norletor.dogtranslatorviews.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import app.model.PetSound
import app.model.PetType
import app.pet.KeyValueStore
import app.pet.SoundRepositoryImpl
import appcontext.appContext

class EvtaRexViewModel(
  @JvmField val context: Context,
  @JvmField val player: PlayerController,
  val soundListRepository: SoundRepository
): ViewModel() {
  val uiState = MutableStateFlow(UiState(null, false, false, false, false, false))
  val torchController: TorchController by lazy { TorchController(context) }
  val vibratorController: VibratorController by lazy { VibratorController(context) }
  val uiStateFlow = uiState.asStateFlow()
  @JvmField
  var vibrateJob: Job? = null
  /**
   * isCountingDown false with secondsLeft -1 marks that no countdown is running, and cancelTimer
   * writes the same value back.
   */
  val timerFlow = MutableStateFlow(TimeTillPlayingState(false, -1))
  var timerJob: Job? = null
  /**
   * Handler() binds to the calling thread's looper, so the view model must be built on a thread
   * that has one.
   */
  private val handler: Handler = Handler()
  private val settingsObserver = SettingsObserver(context, handler)
  val settingsFlow = settingsObserver.flow
  @JvmField
  val volumeController: SettingsObserver = settingsObserver
  val timerLockStateFlow: MutableStateFlow<TimerLockState> = MutableStateFlow(
    TimerLockState(
      emptyList(),
      TimerOption(
        0,
        MainApplication.instance!!.getString(R.string.block_ads_infinite),
        false
      )
    )
  )

  init {
    // When a sound ends, looping restarts it; otherwise everything that playback started is
    // stopped.
    player.setCallbacks(onEnded = {
      if (uiState.value.isLooping) player.start() else stopPlayback()
    })
    context.contentResolver.registerContentObserver(
      Settings.System.CONTENT_URI,
      true,
      settingsObserver
    )

    // Values are seconds: 45 shows "45s", 120 shows "2m" and 0 shows the infinite label. Entries
    // of 60 or more are locked unless they are stored as unlocked.
    timerLockStateFlow.update { prev ->
      TimerLockState(
        listOf(0, 15, 30, 45, 60, 120, 240, 300).map { min ->
          TimerOption(
            min,
            label = if (min == 0) context.getString(R.string.block_ads_infinite)
            else if (min < 60) {
              "${min}s"
            } else {
              "${min / 60}m"
            },
            min >= 60 && min !in UserPreferences.instance.unlockedTimers
          )
        },
        prev.currentModel
      )
    }

    // collectLatest cancels the previous ObservePlayState run when a new state arrives, and the
    // empty handler swallows its failures.
    viewModelScope.launch(Dispatchers.Main + CoroutineExceptionHandler { _, _ -> }) {
      @Suppress("UNCHECKED_CAST")
      uiStateFlow.collectLatest(ObservePlayState(this@EvtaRexViewModel, this, null) as suspend (UiState) -> Unit)
    }
  }

  /** Built by the default view-model factory: the parts come from the application context. */
  constructor() : this(
    appContext(),
    PlayerController(appContext()),
    SoundRepositoryImpl(appContext(), KeyValueStore(appContext()))
  )

  /** The names the screen and its handlers read. */
  val state get() = uiState
  val timerUIStateFlow get() = timerFlow

  /** The play button's icon and background for the sound's pet. */
  val uiSoundFlow = uiState.map {
    if (it.evtaRexModel?.type == PetType.Cat) SoundIcon(R.drawable.ic_cat_sound, R.drawable.bg_play_sound)
    else SoundIcon(R.drawable.ic_dog_sound, R.drawable.bg_play_sound)
  }.distinctUntilChanged()

  /** The sound's name. */
  val uiTitleFlow = uiState.map { it.evtaRexModel?.name.orEmpty() }.distinctUntilChanged()

  /** Stores the rewarded unlock of the sound and shows it unlocked. */
  suspend fun unlockSound(sound: PetSound) = EvtaRexImageJob(sound, this)

  override fun onCleared() {
    // stopPlayback calls player.stop, so it runs before release frees the player.
    stopPlayback()
    player.release()
    context.contentResolver.unregisterContentObserver(settingsObserver)
    super.onCleared()
  }

  fun stopPlayback() {
    player.stop()
    vibrateJob?.cancel()
    vibrateJob = null
    torchController.setTorch(false)
    // The vibrator may be null, and hasVibrator.value is cleared only on a device that has one.
    vibratorController.vibrator?.let { vibrator ->
      if (vibrator.hasVibrator()) {
        vibrator.cancel()
        vibratorController.hasVibrator.value = false
      }
    }

  }

  /**
   * Resets timerFlow to the idle value even when no job is running; the click handler calls this
   * before starting a countdown and again when it ends.
   */
  fun cancelTimer() {
    timerJob?.cancel()
    timerJob = null
    timerFlow.update {
      TimeTillPlayingState(false, -1)
    }
  }

  /**
   * Sets isPlaying, not isFlash; the click handler passes true when a countdown ends.
   */
  fun setFlashing(isFlashing: Boolean) {
    uiState.update {
      it.copy(isPlaying = isFlashing)
    }
  }
}
