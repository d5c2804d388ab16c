package app.debugpanel

import android.view.View
import android.widget.LinearLayout
import com.android.haki.debugger.HakiDebuggerActivity

/**
 * One row of a debug section; the debugger activity adds the view it creates to the section's card.
 */
interface DebugItem {
    fun createView(activity: HakiDebuggerActivity, layout: LinearLayout): View
}
