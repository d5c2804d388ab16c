/*
 * Describes one reminder row: its id, layout and binder, and how the row's views are filled from
 * the reminder. Toggle changes go to ReminderEnableToggler with the checked state and the
 * reminder, and card clicks go to the click action with the reminder.
 */
package app.reminder2

import app.screens.FunctionReferenceAdapter as ReminderClickAction
import ui.binding.BindingModel
import android.view.View
import androidx.viewbinding.ViewBinding
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.databinding.ViewItemReminderBinding

data class ReminderViewItem(
    val reminderModel: ReminderModel,
    val onCheckChange: ReminderEnableToggler,
    val onClick: ReminderClickAction
) : BindingModel() {
    init {
        // The id follows the reminder id, so reminder 7 gets "reminder_7" on every rebuild.
        id("reminder_${reminderModel.id}")
    }
    override fun getDefaultLayout(): Int = R.layout.view_item_reminder

    override val bindMethod: (View) -> ViewBinding = ReminderItemBinder


    override fun bindViewBinding(viewBinding: ViewBinding) {
        // The cast holds because bindMethod produces a ViewItemReminderBinding.
        val binding = viewBinding as ViewItemReminderBinding
        with(binding){
            title.text = reminderModel.timeInHHmm
            subtitle.text = reminderModel.repeatString
            val isEnabled = reminderModel.isEnable
            // A recycled row still holds the listener of the reminder it showed before; it is
            // removed first, so restoring the stored value triggers no listener.
            toggle.setOnCheckedChangeListener(null)
            toggle.isChecked = isEnabled
            toggle.setOnCheckedChangeListener{_,isChecked ->
                onCheckChange.invoke(isChecked,reminderModel)
            }
            card.setOnClickListener {
                onClick.invoke(reminderModel)
            }
        }
    }
}
