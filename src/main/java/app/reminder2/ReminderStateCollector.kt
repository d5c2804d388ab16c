package app.reminder2

import O8.x_2
import R8.Z_2
import collectors.FragmentFlowCollector
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

class ReminderStateCollector(
    private val fragment: ReminderListFragment
) : suspend (x_2) -> Unit {

    /**
     * Suspends for as long as stateFlow is being collected into the fragment collector.
     */
    override suspend fun invoke(scope: x_2) {
        val viewModel = fragment.viewModel
        val collector = FragmentFlowCollector(fragment, 1)
        (viewModel.stateFlow.a as Z_2).collect(collector)
    }
}
