package app.evtarex

import app.ui.binding.AdCheckboxFormBinding
import app.util.AnalyticsPluginBridge

suspend fun LockIconJob(binding: AdCheckboxFormBinding, state: UiState) {
  // A null model and an unselected sound both pass false.
  AnalyticsPluginBridge.setVisible(binding.ivLock, state.evtaRexModel?.isSelected == true)
}
