package app.dorrinex

import app.callbacks2.ScreenActionThunk
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import arguments.ArgumentDelegate
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import databinding.MoviePlayerFragmentBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.discovery.MultiSeekBarListener
import timber.log.Timber
import util.AnalyticsPluginBridge

class DorriNexPlayerFragment : HiltVbFragment<MoviePlayerFragmentBinding>() {
  val viewModel by lazy { ViewModelProvider(this)[DorriNexViewModel::class.java] }

  /**
   * Read from the arguments under video_url_key, defaulting to null when absent.
   */
  val videoModel: DorriNexModel? by
      ArgumentDelegate(DorriNexModel::class.java, null, video_url_key)

  override fun getScreenTitle(): String? {
    return null
  }

  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
    return MoviePlayerFragmentBinding.bind(
        inflater.inflate(R.layout.movie_player_fragment, container, false))
  }

  override fun onViewReady() {
    binding?.let {
      AnalyticsPluginBridge.setupRootView(it.root, 2131100246, ScreenActionThunk(this, 13))
      it.seekBar.setOnSeekBarChangeListener(MultiSeekBarListener(this, 3))
    }
    // Both collectors are tied to the view lifecycle. State is collected while STARTED, but
    // progress only while RESUMED, so the seek bar freezes when paused.
    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
      launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
          launch { viewModel.uiState.collectLatest { onStateChange(it) } }
        }
      }
      launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
          launch { viewModel.progress.collectLatest { onTimeChange(it) } }
        }
      }
    }
  }

  private fun onStateChange(uiState: UiState) {
    binding?.let { binding ->
      AnalyticsPluginBridge.setVisible(binding.playIcon, !uiState.isPlaying && !uiState.isLoading)
      // The player is only attached while the state belongs to this fragment's video.
      val player =
          if (uiState.videoModel == videoModel) viewModel.playerManager.player else null
      // Assigning null detaches the player, so another video's playback is never shown here and
      // the placeholder appears instead.
      binding.playerView.player = player
      AnalyticsPluginBridge.setVisible(binding.playerView, player != null)
      AnalyticsPluginBridge.setVisible(binding.placeholder, player == null)
    }
  }

  private fun onTimeChange(duration: ProgressData) {
    binding?.seekBar?.let { seekBar ->
      val totalDuration = duration.totalDuration
      // Skips the update until a duration is known, which avoids dividing by zero.
      if (totalDuration > 0L) {
        val currentDuration = duration.currentDuration
        Timber.d("SeekBar position set: $currentDuration over $totalDuration")
        // Float math avoids Long truncation: 30000 of 120000 ms with a max of 100 gives 25.
        seekBar.progress = (currentDuration * 1.0f / totalDuration * seekBar.max).toInt()
      }
    }
  }

  companion object {
    /**
     * Arguments must store the video under this key for videoModel to be found.
     */
    const val video_url_key = "video_url"
  }
}
