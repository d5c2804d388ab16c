/*
 * Produces a reminder row's generated binding from its view, and ReminderViewItem uses it as
 * bindMethod.
 */
package app.reminder2

import android.view.View
import com.norletor.dogtranslatorviews.databinding.ViewItemReminderBinding

object ReminderItemBinder : (View) -> ViewItemReminderBinding {
    override fun invoke(view: View): ViewItemReminderBinding = ViewItemReminderBinding.bind(view)
}
