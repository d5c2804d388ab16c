package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

/** R8's name for AccessibilityViewCommand, whose perform it calls with the view alone. */
interface ViewCommand : AccessibilityViewCommand {
    fun perform(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?) = perform(view)
}
