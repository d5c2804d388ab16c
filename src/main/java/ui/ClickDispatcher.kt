package ui

import android.view.View
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment
import bridetra.BrideTraState
import bridetra.BrideTraViewModel

class ClickDispatcher(
    @JvmField val index: Int,
    @JvmField val mode: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // A target that doesn't match the mode throws ClassCastException.
        when (mode) {
            1 -> {
                val vm: BrideTraViewModel = (target as BrideTraFragment).viewModel
                // Retry until the new state is stored
                while (true) {
                    val current = vm.uiState.value
                    // The new state depends only on index; current is read just to pass back to g.
                    if (vm.uiState.compareAndSet(current, BrideTraState(index))) {
                        break
                    }
                }
                Unit
            }
        }
    }
}
