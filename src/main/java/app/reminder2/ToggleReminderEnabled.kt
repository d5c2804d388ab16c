package app.reminder2

import kotlinx.coroutines.CoroutineScope as x_2
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import app.pet.ReminderManagerImpl

class ToggleReminderEnabled(
    private val viewModel: ReminderListViewModel,
    private val reminderModel: ReminderModel,
    private val newState: Boolean
) : suspend (x_2) -> Unit {

    /**
     * The repository must be a ReminderManagerImpl; any other ReminderManager throws
     * ClassCastException here.
     */
    override suspend fun invoke(scope: x_2) {
        val updatedReminder = reminderModel.copy(isEnable = newState)
        val manager = viewModel.repository as ReminderManagerImpl
        // The new flag is stored, and the reminder's work runs only while it is enabled.
        manager.updateReminder(updatedReminder)
        if (newState) manager.scheduleReminder(updatedReminder) else manager.cancelReminderWork(updatedReminder.id)
    }
}
