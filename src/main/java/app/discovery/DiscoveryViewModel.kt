/*
 * Keeps the discovery screen's state in one StateFlow and builds a fixed list of nine video
 * entries when constructed. The init block fills the video list first and then configures the
 * player, handing it a callback bound to this view model. The same MutableStateFlow is exposed
 * read-only as uiState and writable as mutableUiState and stateFlow, so outside writers change
 * what uiState collectors see. onCleared shuts the player down when the view model is discarded.
 */
package app.discovery

import androidx.lifecycle.ViewModel
import app.callbacks2.LambdaHandler
import app.pet.DiscoveryRepository
import app.player.PlayerController
import app.text.IdFormatter
import appcontext.appContext
import com.norletor.dogtranslatorviews.data.model.DiscoveryModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the discovery screen: holds the current item state and the list of discovery videos.
 */
class DiscoveryViewModel(
    private val discoveryRepository: DiscoveryRepository,
    val playbackController: PlayerController
) : ViewModel() {
    /** The screen's factory has no arguments: the view model makes its own player. */
    constructor() : this(DiscoveryRepository(), PlayerController(appContext()))

    /**
     * Starts with no item, not loaded and not playing, and stays so until something writes through
     * one of the writable aliases.
     */
    private val _uiState = MutableStateFlow(
        DiscoveryUiState(discoveryModel = null, isLoaded = false, isPlaying = false)
    )
    val uiState: StateFlow<DiscoveryUiState> = _uiState.asStateFlow()

    /** The writable state, for the player's state callback (LambdaHandler 6) and the pages. */
    val mutableUiState: MutableStateFlow<DiscoveryUiState> get() = _uiState
    /**
     * Second writable alias; both getters return the identical flow instance, not a copy.
     */
    val stateFlow: MutableStateFlow<DiscoveryUiState> get() = _uiState

    private val _videoUrls = MutableStateFlow<List<DiscoveryModel>>(emptyList())
    val videoUrls: StateFlow<List<DiscoveryModel>> = _videoUrls.asStateFlow()

    init {
        _videoUrls.update {
            // Each URL becomes a DiscoveryModel whose id is formatted from its list position with
            // the "Discovery_" prefix, so the first entry uses index 0 and the last index 8.
            listOf(
                "https://media.example/dog-translator/cat/cat_5.mp4",
                "https://media.example/dog-translator/cat/cat_4.mp4",
                "https://media.example/dog-translator/cat/cat_3.mp4",
                "https://media.example/prank-sound/Video/fart_2.mp4",
                "https://media.example/prank-sound/Video/fart_3.mp4",
                "https://media.example/prank-sound/Video/airhorn_2.mp4",
                "https://media.example/dog-translator/dog/dog_3.mp4",
                "https://media.example/dog-translator/dog/dog_4.mp4",
                "https://media.example/dog-translator/dog/dog_5.mp4"
            ).mapIndexed { index, url -> DiscoveryModel(IdFormatter.format(index, "Discovery_"), url) }
        }
        // Runs after the list is set; the handler is built with this view model, and its bound
        // invoke is the callback the player receives.
        playbackController.initPlayerDefaults(true, LambdaHandler(this, 6)::invoke)
    }

    override fun onCleared() {
        // Stops and then releases the player, whether the no-argument constructor made it or a
        // caller passed it in.
        playbackController.stop()
        playbackController.release()
    }
}
