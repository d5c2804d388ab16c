package app.reminder2

import kotlinx.coroutines.CoroutineScope
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import app.pet.ReminderManagerImpl

class ToggleReminderEnabled(
    private val viewModel: ReminderListViewModel,
    private val reminderModel: ReminderModel,
    private val newState: Boolean
) : suspend (CoroutineScope) -> Unit {

    /**
     * The repository must be a ReminderManagerImpl; any other ReminderManager throws
     * ClassCastException here.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val updatedReminder = reminderModel.copy(isEnable = newState)
        val manager = viewModel.repository as ReminderManagerImpl
        // The new flag is stored, and the reminder's work runs only while it is enabled.
        manager.updateReminder(updatedReminder)
        if (newState) manager.scheduleReminder(updatedReminder) else manager.cancelReminderWork(updatedReminder.id)
    }
}
