package app.pet

import com.norletor.dogtranslatorviews.data.model.ReminderModel
import kotlinx.coroutines.flow.Flow

/**
 * Stores the training reminders and schedules their work; ReminderManagerImpl is the app's one
 * implementation.
 */
interface ReminderManager {
    suspend fun addReminder(model: ReminderModel)

    suspend fun removeReminder(id: Int)

    suspend fun updateReminder(model: ReminderModel)

    /** The stored reminders, emitted again on every change. */
    fun remindersFlow(): Flow<List<ReminderModel>>
}
