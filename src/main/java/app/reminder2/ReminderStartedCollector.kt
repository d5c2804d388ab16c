package app.reminder2

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

/**
 * Each run builds a new ReminderStateCollector, so viewModel is read again from the fragment.
 */
class ReminderStartedCollector(
    private val fragment: ReminderListFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Collects the reminder state while the fragment is at least started
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, ReminderStateCollector(fragment))
    }
}
