/*
 * Plays the DorriNexModel read from this fragment's arguments with the view model's player.
 * onViewReady wires the icon and seek bar, then starts collectors bound to the view lifecycle.
 * While STARTED, ui state feeds onStateChange. While RESUMED, progress feeds onTimeChange and the
 * video loads, and the player stops when the fragment leaves RESUMED. onStateChange shows the
 * player only for a state whose model equals videoModel. onDestroyView detaches the player from
 * the view.
 */
package app.dorrinex

import app.callbacks2.ScreenActionThunk
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import delegates.MediaModelDelegate as ArgumentDelegate
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import databinding.MoviePlayerFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import app.discovery.MultiSeekBarListener
import timber.log.Timber
import dagger.hilt.android.AndroidEntryPoint
import app.util.AnalyticsPluginBridge
import extensions.setupIcon

@AndroidEntryPoint
class DorriNexPlayerFragment : HiltDorriNexPlayerFragment<MoviePlayerFragmentBinding>() {
  /**
   * Created on first access and scoped to this fragment through ViewModelProvider(this).
   */
  val viewModel by lazy { ViewModelProvider(this)[DorriNexViewModel::class.java] }

  /**
   * Read from the arguments under VIDEO_URL_KEY, defaulting to null when absent.
   */
  val videoModel: DorriNexModel? by
      ArgumentDelegate(DorriNexModel::class.java, null, VIDEO_URL_KEY)

  override val screenTitle: String? = null

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    return MoviePlayerFragmentBinding.bind(
        inflater.inflate(R.layout.movie_player_fragment, container, false))
  }

  override fun onViewReady() {
    binding?.let {
      it.root.setupIcon(2131100246, ScreenActionThunk(this, 13))
      it.seekBar.setOnSeekBarChangeListener(MultiSeekBarListener(this, 3))
    }
    // The two repeatOnLifecycle calls sit in sibling launches because each one suspends until the
    // lifecycle is destroyed, so a second call placed after the first would never run.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
          launch { viewModel.uiState.collectLatest { onStateChange(it) } }
        }
      }
      launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
          launch { viewModel.progress.collectLatest { onTimeChange(it) } }
          // Only the page on screen is resumed: it loads and plays its video, and leaving it
          // stops the player.
          launch(block = LoadVideoSourceContinuation(this@DorriNexPlayerFragment, null) as suspend CoroutineScope.() -> Unit)
          // Keeps the RESUMED block suspended. On pause the block is cancelled, its child launches
          // stop, and the finally stops the player.
          try {
            awaitCancellation()
          } finally {
            viewModel.player.stop()
          }
        }
      }
    }
  }

  override fun onDestroyView() {
    // The view model's player outlives this view and would keep it as a listener.
    binding?.playerView?.player = null
    super.onDestroyView()
  }

  /**
   * The play icon shows only when the player is neither playing nor loading. The placeholder shows
   * whenever no player is attached.
   */
  fun onStateChange(uiState: DorriNexUiState) {
    binding?.let { binding ->
      AnalyticsPluginBridge.setVisible(binding.playIcon, !uiState.isPlaying && !uiState.isLoading)
      // The player is only attached while the state belongs to this fragment's video.
      val player =
          if (uiState.videoModel == videoModel) viewModel.playerManager.player else null
      binding.playerView.player = player
      AnalyticsPluginBridge.setVisible(binding.playerView, player != null)
      AnalyticsPluginBridge.setVisible(binding.placeholder, player == null)
    }
  }

  /**
   * Maps position onto the seek bar's range. For example, 30000 of 120000 with max 100 gives 0.25
   * × 100 = 25.
   */
  fun onTimeChange(duration: ProgressData) {
    binding?.seekBar?.let { seekBar ->
      val totalDuration = duration.totalDuration
      // A total of zero or less is skipped, which leaves the bar where it was.
      if (totalDuration > 0L) {
        val currentDuration = duration.currentDuration
        Timber.d("SeekBar position set: $currentDuration over $totalDuration")
        seekBar.progress = (currentDuration * 1.0f / totalDuration * seekBar.max).toInt()
      }
    }
  }

  companion object {
    const val VIDEO_URL_KEY = "video_url"
  }
}
