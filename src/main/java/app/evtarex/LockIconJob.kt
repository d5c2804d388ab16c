package app.evtarex

import databinding.FragmentPetSoundBinding as AdCheckboxFormBinding
import app.util.AnalyticsPluginBridge

suspend fun LockIconJob(binding: AdCheckboxFormBinding, state: UiState) {
  // A null model and an unselected sound both pass false.
  AnalyticsPluginBridge.setVisible(binding.ivLock, state.evtaRexModel?.isSelected == true)
}

/** The collector form that startEvtaRexTimer hands to the state flow. */
fun LockIconJob(binding: AdCheckboxFormBinding): suspend (UiState) -> Unit = { LockIconJob(binding, it) }
