/*
 * Feeds the view model's UI states to a LockIconJob built on the binding while the fragment is
 * started.
 */
package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentPetSoundBinding as AdCheckboxFormBinding
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun startEvtaRexTimer(fragment: EvtaRexFragment, binding: AdCheckboxFormBinding) {

    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        // collectLatest cancels an unfinished LockIconJob call when a newer state arrives.
        fragment.viewModel.uiStateFlow.collectLatest(LockIconJob(binding))
    }
}
