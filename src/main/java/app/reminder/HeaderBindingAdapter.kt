/*
 * Exposes the header view binding's bind function as a shared reference.
 */
package app.reminder

import com.norletor.dogtranslatorviews.databinding.ViewItemCreateReminderHeaderBinding

class HeaderBindingAdapter {
  companion object {
    val BINDER = ViewItemCreateReminderHeaderBinding::bind
  }
}
