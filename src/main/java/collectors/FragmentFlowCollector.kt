package collectors

import app.callbacks2.ActionDispatcher
import app.ui.binding.AdImageRecyclerBinding
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import kotlinx.coroutines.flow.FlowCollector

/**
 * Renders each collected value into a fragment's list; kind 1 is the reminder list (header plus
 * one row per reminder, ActionDispatcher kind 5).
 */
class FragmentFlowCollector(private val fragment: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            else -> {
                val target = fragment as ReminderListFragment
                (target.binding as AdImageRecyclerBinding?)?.list?.withModels(ActionDispatcher(5, value, target))
            }
        }
    }
}
