package app.reminder2

import O8.H_2
import O8.z_2
import androidx.lifecycle.W_2
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

data class ReminderEnableToggler(
    private val fragment: ReminderListFragment,
) : (Boolean, ReminderModel) -> Unit {
    /**
     * The reminder is copied with the new flag and rescheduled; the reminderModel passed in stays
     * unchanged.
     */
    override fun invoke(newValue: Boolean, reminderModel: ReminderModel) {
        val viewModel = fragment.viewModel
        // Launches the update in the view model's scope
        z_2.w(W_2.h(viewModel), H_2.b, null, ToggleReminderEnabled(viewModel, reminderModel, newValue), 2)
    }
}
