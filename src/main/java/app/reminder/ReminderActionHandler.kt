package app.reminder

import androidx.lifecycle.viewModelScope
import app.ad.AdSession
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Ad callbacks of the create-reminder screen: 0 deletes the reminder and navigates up, any other only navigates up
class ReminderActionHandler(
    private val fragment: CreateReminderFragment,
    private val action: Int
) : (Any?) -> Any {
  /**
   * The session is only cast; nothing else is read from it. A value of any other type throws
   * ClassCastException.
   */
  override fun invoke(activityResult: Any?): Any {
    activityResult as AdSession
    when (action) {
      0 -> {
        val finalReminder = fragment.viewModel
        val refReminder = fragment.reminderModel
        // When reminderModel is null, nothing happens, not even navigating up.
        refReminder?.let {
          // The delete runs in viewModelScope, so it is not cancelled when the fragment leaves.
          // Navigation does not wait for it.
          finalReminder.viewModelScope.launch(Dispatchers.IO) {
            finalReminder.deleteReminder(it)
          }
          fragment.navController?.navigateUp()
        }
      }
      else -> {
        fragment.navController?.navigateUp()
      }
    }
    return Unit
  }
}
