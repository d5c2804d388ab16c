/*
 * Runs the clicker game screen. onResume loads a bundled raw sound into the view model's playback
 * controller and plays it, and onPause stops it. The two icons switch the shared PlaybackLoaded
 * state between enabled and disabled: pressing the start icon enables clicking, tapping the end
 * icon disables it, and the controller's onPlay callback disables it again. These changes apply
 * only while the state is already PlaybackLoaded. The exception is onPause, which writes
 * PlaybackLoaded(false) when the state is something else.
 */
package app.discovery

import android.net.Uri
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.player.ExoState
import app.ui.binding.LottieIconBinding
import com.norletor.dogtranslatorviews.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.binding.BindingFragment

@AndroidEntryPoint
class GameClickerFragment : HiltGameClickerFragment<LottieIconBinding>() {
    val viewModel: PlaybackViewModel by viewModels()

    override val screenTitle: String = "scGameClicker"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = LottieIconBinding.bind(inflater.inflate(R.layout.game_clicker, container, false))

    override fun onViewReady() {
        binding?.iconEnd?.setOnClickListener {
            val playbackUiState = viewModel.stateFlow.value
            if (playbackUiState is PlaybackLoaded) {
                viewModel.stateFlow.update { PlaybackLoaded(false) }
            }
        }
        binding?.iconStart?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                setClickingEnabled(true)
            }
            // Returning false leaves the touch unconsumed, so the view still receives the rest of
            // the gesture and its own click handling.
            false
        }

        // The start icon tilts and the animation shows while the click sound plays.
        @Suppress("UNCHECKED_CAST")
        viewLifecycleOwner.lifecycleScope.launch(block = FragmentObserveLaunchBlock(this, null) as suspend CoroutineScope.() -> Unit)

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            viewModel.controller.start()
        }
    }

    fun setClickingEnabled(enabled: Boolean) {
        val playbackUiState = viewModel.stateFlow.value
        if (playbackUiState is PlaybackLoaded) {
            viewModel.stateFlow.update { PlaybackLoaded(enabled) }
        }
    }

    override fun onPause() {
        viewModel
            .controller
            .stop()
        val playbackUiState = viewModel.stateFlow.value
        // Only a state that is not yet PlaybackLoaded is replaced here. An existing PlaybackLoaded
        // value keeps its flag.
        if (playbackUiState !is PlaybackLoaded) {
            viewModel.stateFlow.update { PlaybackLoaded(false) }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        val playbackViewModel = viewModel
        playbackViewModel
            .controller
            .apply {
                setState(ExoState.Load)
                val name = context.resources.getResourceEntryName(R.raw.game_sound)
                // Builds the android.resource URI from the resource's package and entry names, for
                // example .../raw/game_sound, so it follows the R.raw.game_sound id.
                val uri =
                    Uri.parse(
                        "android.resource://${context.resources.getResourcePackageName(R.raw.game_sound)}/raw/$name",
                    )
                prepareUri(uri)
                // If the controller has no player yet, no play call is made.
                player?.play()
                setCallbacks(
                    isReversed = true,
                    onPlay = {
                        playbackViewModel.stateFlow.update { PlaybackLoaded(false) }
                    },
                )
            }
    }
}
