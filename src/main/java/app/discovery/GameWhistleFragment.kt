/*
 * Whistle screen whose seek bar, title and preview are all redrawn from the view model's state.
 * onViewReady attaches the touch and seek listeners, then collects the state while the view is at
 * least STARTED; each emission sets the bar position, writes the frequency as "N Hz" and tilts the
 * preview and shows the animation while playing. onPause writes a stopped state before the
 * fragment pauses. The seek listener and the touch dispatcher both receive this fragment.
 */
package app.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import app.callbacks2.TouchDispatcher
import app.util.AnalyticsPluginBridge
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.LottieSeekBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Game whistle screen: a seek bar sets the frequency shown in the title, and the preview turns while the whistle plays.
 */
@AndroidEntryPoint
class GameWhistleFragment : HiltGameWhistleFragment<LottieSeekBinding>() {

    /**
     * Exposed as a field so other classes can reach the lazy holder as well as the delegated
     * viewModel property.
     */
    @JvmField
    val viewModelLazy = viewModels<GameWhistleViewModel>()
    val viewModel: GameWhistleViewModel by viewModelLazy

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding =
        LottieSeekBinding.inflate(inflater, parent, false)

    override fun onViewReady() {
        binding?.preview?.setOnTouchListener(TouchDispatcher(this, 2))
        binding?.seekBar?.apply {
            // Progress runs 0..25000; ProgressBar clamps setProgress to max, so a frequency of
            // 30000 would put the bar at its end while the title still reads "30000 Hz".
            max = 25000
            setOnSeekBarChangeListener(seekBarListener)
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // With collectLatest, a newer state replaces any render still in progress, so
                    // the bar, title and preview always show one state together.
                    viewModel.state.collectLatest { frequencyUiState ->
                        binding?.seekBar?.progress = frequencyUiState.frequency
                        binding?.title?.text = "${frequencyUiState.frequency} Hz"
                        updateInteraction(frequencyUiState.playing)
                    }
                }
            }
        }
    }

    fun updateInteraction(playing: Boolean) {
        binding?.apply {
            // Tilts the preview 30 degrees while playing and back to 0 otherwise; the animation's
            // visibility follows the same flag.
            preview.rotation = if (playing) 30f else 0f
            AnalyticsPluginBridge.setVisible(animation, playing)
        }
    }

    override val screenTitle = "scGameWhistle"

    override fun onPause() {
        // Writes a copied state with the arguments 0 and false ahead of super.onPause; the view is
        // still STARTED here, so the collector redraws it.
        viewModel.mutableState.update { GameWhistleUiState.copy(it, 0, false, 1) }
        super.onPause()
    }

    /**
     * Property initializers run when the fragment is constructed, so this exists before
     * onViewReady registers it.
     */
    private val seekBarListener = MultiSeekBarListener(this, 0)
}
