/*
 * Passes the view model's UI states to an UpdatePlayButtonState action while the fragment is
 * started.
 */
package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun startEvtaRexSound(fragment: EvtaRexFragment) {

    // Suspends until the fragment is destroyed, and restarts collection each time the fragment
    // starts again.
    fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        fragment.viewModel.uiStateFlow.collectLatest(UpdatePlayButtonState(fragment))
    }
}
