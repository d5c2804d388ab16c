/*
 * Feeds settings to UpdateProgressRoutine with no lifecycle bound, suspending until the flow ends
 * or is cancelled.
 */
package app.evtarex

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import kotlinx.coroutines.flow.collectLatest

suspend fun collectEvtaRexTitle(fragment: EvtaRexFragment) {
    fragment.viewModel.settingsFlow.collectLatest(UpdateProgressRoutine(fragment))
}
