/*
 * Collects the view model's reminder state into a FragmentFlowCollector built for the fragment. A
 * StateFlow never completes, so this call suspends until its coroutine is cancelled.
 */
package app.reminder2

import kotlinx.coroutines.CoroutineScope
import collectors.FragmentFlowCollector
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

class ReminderStateCollector(
    private val fragment: ReminderListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val collector = FragmentFlowCollector(fragment, 1)
        viewModel.stateFlow.collect(collector)
    }
}
