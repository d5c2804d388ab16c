/*
 * Shows the estimated time until play in tvSoundTimer while the fragment is started, and hides the
 * label whenever the timer result is not counting down.
 */
package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentPetSoundBinding as AdCheckboxFormBinding
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.flow.collectLatest
import util.visible

suspend fun startEvtaRexState(fragment: EvtaRexFragment, binding: AdCheckboxFormBinding) {

    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.timerFlow.collectLatest { result ->
            binding.tvSoundTimer.text = fragment.getString(R.string.est_time) + " " + result.timeTillPlay + "s"
            binding.tvSoundTimer.visible(result.isCountingDown)
        }
    }
}
