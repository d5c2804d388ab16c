/*
 * Builds a full-width button for the debug panel that runs the supplied action when tapped. Any
 * Exception thrown by the action is caught and printed, so a failing action leaves the panel
 * running.
 */
package app.debugpanel

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.android.haki.debugger.HakiDebuggerActivity

class ActionButtonItem(
    val label: String,
    val action: () -> Unit
) : DebugItem {
    /**
     * Holds the button from the most recent createView call; each call builds a new button and
     * replaces it.
     */
    var button: Button? = null
    override fun createView(activity: HakiDebuggerActivity, layout: LinearLayout): View {
        button = Button(activity).apply {
            text = label
            setOnClickListener {
                try {
                    action()
                } catch (e: Exception) {
                    println(
                        e
                    )
                }
            }
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // These margins are in pixels, not dp.
                setMargins(0, 8, 0, 8)
            }
        }
        return button!!
    }
}
