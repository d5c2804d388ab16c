/*
 * Plays back a human-to-pet translation held in the AudioModel that MediaModelDelegate reads under
 * "HUMAN_TO_PET", with play, seek, repeat, share, favourite and close controls and two banner ads.
 * onViewReady passes the model to the view model's state, sets up its player controller and
 * records the file size, then wires the controls and starts collectors for UI, time and favourite
 * state. The player follows the lifecycle: it starts on resume, stops on stop and is released when
 * the view is destroyed. Back goes through an interstitial ad before the same close handling as
 * the close button.
 */
package com.norletor.dogtranslatorviews.presentation.screens.humantopetresult

import tracking.AdEventTracker.showAd as showInterstitial
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import ui.binding.ScreenTagged
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import app.ui.binding.TranslateResultBinding
import delegates.MediaModelDelegate
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import factories.ViewModelFactoryHolder
import kotlinx.coroutines.CoroutineScope
import ui.translate.AudioNameUpdate
import ui.translate.LaunchCoroutine
import ui.translate.ProgressUpdate
import ui.translate.ResultUiState
import ui.translate.TimeState
import ui.translate.StartupCoroutine
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.translate.BaseHiltFragment
import ui.translate.ResultViewModel
import java.io.File

@AndroidEntryPoint
class TranslateHumanToPetResultFragment :
    BaseHiltFragment<TranslateResultBinding>(),
    ScreenTagged {

    override val screenTitle: String
        get() {
            return "scTranslateResult"
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return TranslateResultBinding.bind(
            inflater.inflate(
                R.layout.translate_result,
                group,
                false
            )
        )
    }

    /**
     * viewModels() scopes this to the fragment, so every listener, collector and lifecycle
     * callback below shares one player controller.
     */
    val viewModel: ResultViewModel by viewModels()

    /**
     * This is nullable; when no model is found, the player setup block is skipped and only the
     * controls and collectors are wired.
     */
    private val humanToPetResult: AudioModel? by MediaModelDelegate(AudioModel::class.java, null, "HUMAN_TO_PET")

    private val seekBarListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Only user drags seek the player, so progress changes set from code do not feed back
            // into seekTo.
            if (fromUser) {
                viewModel.playerController.seekTo(progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar?) {
        }
    }

    override fun onViewReady() {
        humanToPetResult?.let { resultModel ->
            val file = File(resultModel.filePath ?: "")
            // update swaps in a copy that changes only audioModel and keeps the other state
            // fields.
            viewModel.uiState.update { it.copy(audioModel = resultModel) }
            // prepare is called before setSourceAudio, and the lambda handed to it rewinds the
            // player to position 0.
            viewModel.playerController.prepare(true, {
                viewModel.playerController.seekTo(
                    0
                )
            })
            // File.length() returns 0 for a missing file, so the size reads 0 rather than
            // throwing.
            viewModel.fileSize.value = file.length()
            viewModel.playerController.setSourceAudio(resultModel.filePath ?: "")
        }

        binding?.apply {
            HakiAdView.loadAd(adViewTop)
            HakiAdView.loadAd(adViewBottom)
            playButton.setOnClickListener {
                viewModel.togglePlayPause()
            }
            seekBar.setOnSeekBarChangeListener(
                seekBarListener
            )
            repeatButton.setOnClickListener {
                viewModel.onRepeatButtonClick(requireContext())
            }
            shareButton.setOnClickListener {
                viewModel.onShareButtonClick(requireContext())
            }
            favoriteButton.setOnClickListener {
                viewModel.onFavoriteButtonClick()
            }
            closeButton.setOnClickListener {
                viewModel.onCloseButtonClick()
            }
        }

        // The Java helpers draw the play button and name, the time and progress, and the info line;
        // LaunchCoroutine follows the view model's navigation events.
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer state arrives, so only the
            // latest state is fully drawn.
            viewModel.uiState.collectLatest(AudioNameUpdate(this@TranslateHumanToPetResultFragment, null) as suspend (ResultUiState) -> Unit)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.timeState.collectLatest { time ->
                // The seek bar spans the sound's length, so a drag hands the player a position.
                if (time.timeSound > 0) binding?.seekBar?.max = time.timeSound.toInt()
                (ProgressUpdate(this@TranslateHumanToPetResultFragment, null) as suspend (TimeState) -> Unit)(time)
            }
        }
        // Both coroutines run in the view lifecycle scope and end when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = StartupCoroutine(this, null) as suspend (CoroutineScope) -> Unit)
        viewLifecycleOwner.lifecycleScope.launch(block = LaunchCoroutine(this, null) as suspend (CoroutineScope) -> Unit)

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // true shows the filled heart and false shows the outlined one, on each emission.
            viewModel.isFavorite.collectLatest { isFavorite ->
                binding?.favoriteButton?.setImageResource(
                    if (isFavorite) R.drawable.ic_favorite_filled else R.drawable.ic_favorite_border
                )
            }
        }
    }

    override fun onBackPressed() {
        // The close handling runs from the lambda handed to showInterstitial.
        showInterstitial("scTranslateResult_BACK", AdType.INTERSTITIAL) { viewModel.onCloseButtonClick() }
    }

    override fun onDestroyView() {
        // The player is released before the base teardown, once per destroyed view.
        viewModel.playerController.release()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // The player is started before the view model is initialized on each resume, which also
        // restarts it after onStop.
        viewModel.playerController.start()
        viewModel.initialize()
    }

    override fun onStop() {
        viewModel.playerController.stop()
        // The safe call does nothing when no collect job is held.
        viewModel.audioPlayerCollectJob?.cancel()
        super.onStop()
    }

    companion object factory : ViewModelFactoryHolder
}
