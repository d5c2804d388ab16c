package app.reminder2

import O8.x_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.W_2
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

/**
 * Each run builds a new ReminderStateCollector, so viewModel is read again from the fragment.
 */
class ReminderStartedCollector(
    private val fragment: ReminderListFragment
) : suspend (x_2) -> Unit {

    override suspend fun invoke(scope: x_2) {
        // Collects the reminder state while the fragment is at least started
        W_2.i(fragment, Lifecycle.State.STARTED, ReminderStateCollector(fragment))
    }
}
