/*
 * Turns a toggle change on a reminder row into a stored update. On each call, it launches
 * ToggleReminderEnabled on the IO dispatcher in the view model's scope.
 */
package app.reminder2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment

/**
 * The fragment is the only property, so any two togglers for the same fragment compare equal, and
 * ReminderViewItem equality is not changed by them.
 */
data class ReminderEnableToggler(
    private val fragment: ReminderListFragment,
) : (Boolean, ReminderModel) -> Unit {
    /** The function-reference form ActionDispatcher builds: only the receiver is kept. */
    constructor(
        arity: Int,
        fragment: ReminderListFragment,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : this(fragment)

    override fun invoke(newValue: Boolean, reminderModel: ReminderModel) {
        // The view model is read at call time, not when the toggler is built.
        val viewModel = fragment.viewModel
        // Launches the update in the view model's scope
        viewModel.viewModelScope.launch(Dispatchers.IO, block = ToggleReminderEnabled(viewModel, reminderModel, newValue))
    }
}
