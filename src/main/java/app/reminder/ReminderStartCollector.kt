package app.reminder

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment

// Collects the reminder whenever the fragment is at least started
internal suspend fun reminderStartCollector(fragment: CreateReminderFragment) {
  // Collection is cancelled below STARTED and restarted on return, so the screen is refilled each
  // time. This call suspends until the lifecycle is destroyed.
  fragment.repeatOnLifecycle(Lifecycle.State.STARTED) { loadReminderCoroutine(fragment) }
}
