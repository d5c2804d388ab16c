package ui.translate

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.callbacks2.LambdaHandler
import app.pet.TranslateResourceRepository
import app.player.ExoState
import app.player.PlayerController
import appcontext.appContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays the translated sound of the human-to-pet result screen and keeps its state: play/pause,
 * the play position (timeState), favourite, share, repeat and close (navigationEvent).
 */
class ResultViewModel : ViewModel() {

    private val repository = TranslateResourceRepository(appContext())

    val playerController = PlayerController(appContext())

    /** The Java helpers' and LambdaHandler's name for [playerController]. */
    @JvmField
    val player: PlayerController = playerController

    @JvmField
    val uiState = MutableStateFlow(ResultUiState(value = "Loading"))

    @JvmField
    val timeState = MutableStateFlow(TimeState(0L, 0f))

    val fileSize = MutableStateFlow(0L)

    val isFavorite: Flow<Boolean> = uiState.map { it.audioModel?.favorite == true }.distinctUntilChanged()

    /** Where the screen goes next: 0 sounds, 1 back to recording (close), 2 home. */
    val navigationEvent = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    var audioPlayerCollectJob: Job? = null

    @JvmField
    var progressJob: Job? = null

    init {
        // Player states arrive at LambdaHandler 9 (ready: duration, play, progress; play/stop: flag).
        playerController.setCallbacks(
            onChangePlayState = { state -> LambdaHandler(this, 9).invoke(state) },
            onReady = { playerController.notifyState(ExoState.Ready) }
        )
    }

    /** Follows the playing flag: the position is polled while the sound plays. */
    fun initialize() {
        audioPlayerCollectJob?.cancel()
        audioPlayerCollectJob = viewModelScope.launch {
            uiState.collect { if (it.isPlaying) startProgressUpdates() else progressJob?.cancel() }
        }
    }

    fun startProgressUpdates() {
        progressJob?.cancel()
        progressJob = viewModelScope.launch {
            while (isActive) {
                val position = playerController.exoPlayer?.currentPosition ?: 0L
                timeState.update { TimeState(it.timeSound, position.toFloat()) }
                delay(200L)
            }
        }
    }

    fun startProgressJob() = startProgressUpdates()

    fun togglePlayPause() {
        if (uiState.value.isPlaying) {
            player.pause()
            progressJob?.cancel()
        } else {
            player.resume()
            startProgressJob()
        }
    }

    /** Plays the sound again from its start. */
    fun onRepeatButtonClick(context: Context) {
        playerController.seekTo(0)
        playerController.start()
        startProgressUpdates()
    }

    /** Shares the sound (its path or URL) through the system chooser. */
    fun onShareButtonClick(context: Context) {
        val audio = uiState.value.audioModel ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, audio.name)
            putExtra(Intent.EXTRA_TEXT, audio.filePath)
        }
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** Toggles the favourite mark of this sound and stores it with the saved translation. */
    fun onFavoriteButtonClick() {
        val audio = uiState.value.audioModel ?: return
        val updated = audio.copy(favorite = !audio.favorite)
        uiState.update { it.copy(audioModel = updated) }
        viewModelScope.launch(Dispatchers.IO) { repository.setFavorite(updated, updated.favorite) }
    }

    /** Stops the sound and leaves the screen (back to the record page). */
    fun onCloseButtonClick() {
        playerController.stop()
        navigationEvent.tryEmit(1)
    }
}
