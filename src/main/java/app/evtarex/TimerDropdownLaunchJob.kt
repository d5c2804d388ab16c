/*
 * While the fragment is at least started, each new timer lock state rebuilds the dropdown's
 * adapter and click listener. Collection stops when the lifecycle drops below STARTED and restarts
 * when it returns.
 */
package app.evtarex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import databinding.FragmentPetSoundBinding as AdCheckboxFormBinding
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment
import android.widget.ArrayAdapter
import kotlinx.coroutines.flow.collectLatest

suspend fun EvtaRexFragment.TimerDropdownLaunchJob(binding: AdCheckboxFormBinding) {
  repeatOnLifecycle(Lifecycle.State.STARTED) {
    viewModel.timerLockStateFlow.collectLatest { state ->
      val timerItems = state.models.toList()
      // The adapter shows each option through TimerOption.toString.
      val dropdownAdapter: ArrayAdapter<TimerOption?> =
        ArrayAdapter(
          requireContext(),
          android.R.layout.simple_dropdown_item_1line,
          timerItems
        )
      binding.dropdown.setAdapter(dropdownAdapter)
      binding.dropdown.onItemClickListener = EvtaRexItemClickListener(
        this@TimerDropdownLaunchJob,
        state
      )
    }
  }
}
