/*
 * One click listener whose mode decides what target is and what a click at a fixed index does: it
 * selects a popup option, stores a new view-model state, or moves a dots pager.
 */
package ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import k8.k
import bridetra.BrideTraState
import bridetra.BrideTraViewModel

class ClickDispatcher(
    @JvmField val index: Int,
    @JvmField val mode: Int,
    @JvmField val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val adapter = target as OptionListAdapter
                val prev = adapter.selectedIndex
                val popup = adapter.popup
                // Clicking the option that is already selected skips selection, but the popup is
                // still dismissed.
                if (index != prev) {
                    val opt = adapter.options[index]
                    OptionPopup.selectOption(popup, opt)
                }
                popup.popupWindow.dismiss()
            }
            1 -> {
                val vm: BrideTraViewModel = (target as BrideTraFragment).viewModel
                // Retry until the new state is stored
                while (true) {
                    val current = vm.uiState.value
                    if (vm.uiState.compareAndSet(current, BrideTraState(index))) {
                        break
                    }
                }
                Unit
            }
            else -> {
                val indicator = target as DotsIndicator
                // Without a pager the bound is 0 and no index passes, so a click moves the pager
                // only when dots are clickable and index is below m().
                if (indicator.dotsClickable &&
                    index < (if (indicator.pager != null) (indicator.pager as k).m() else 0)
                ) {
                    ((indicator.pager as k).b as ViewPager2).setCurrentItem(index, true)
                }
            }
        }
    }
}
