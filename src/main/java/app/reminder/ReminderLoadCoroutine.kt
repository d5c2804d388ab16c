/*
 * Collects reminderFlow and copies each emitted reminder into the fragment's views: name, repeat
 * text, seven weekday boxes, loop switch and picker time. Null view references are skipped, and
 * the call suspends until the flow ends or the caller is cancelled.
 */
package app.reminder

import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import kotlinx.coroutines.flow.collectLatest

// Shows every reminder emitted by the view model on the screen
internal suspend fun loadReminderCoroutine(fragment: CreateReminderFragment) {
  val reminder = fragment.viewModel
  reminder.reminderFlow.collectLatest { model ->
    fragment.titleTextView?.text = model.name
    fragment.repeatTextView?.text = model.repeat
    fragment.checkBoxMonday?.isChecked = model.monday
    fragment.switchLoopMusic?.isChecked = model.loop
    fragment.checkBoxTuesday?.isChecked = model.tuesday
    fragment.checkBoxWednesday?.isChecked = model.wednesday
    fragment.checkBoxThursday?.isChecked = model.thursday
    fragment.checkBoxFriday?.isChecked = model.friday
    fragment.checkBoxSaturday?.isChecked = model.saturday
    fragment.checkBoxSunday?.isChecked = model.sunday
    fragment.timePickerView?.let { tp ->
      tp.hour = model.hour
      tp.minute = model.minute
    }
  }
}
