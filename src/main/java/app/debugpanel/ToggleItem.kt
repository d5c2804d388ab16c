/*
 * Builds a switch row whose initial state comes from checked. Each change is written back to
 * checked before listener receives the new Boolean, so a view created later starts from the last
 * state.
 */
package app.debugpanel

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.SwitchCompat
import com.android.haki.debugger.HakiDebuggerActivity

/**
 * On/off row; listener gets the new state (a Boolean) on each change.
 */
class ToggleItem(
    var checked: Boolean,
    val listener: (Any?) -> Any?
) : DebugItem {
    override fun createView(activity: HakiDebuggerActivity, layout: LinearLayout): View =
        SwitchCompat(activity).apply {
            text = "Enabled"
            isChecked = checked
            setOnCheckedChangeListener { _, isChecked ->
                checked = isChecked
                listener(isChecked)
            }
        }
}
