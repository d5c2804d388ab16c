/*
 * Serves as a one-argument callback whose behaviour is fixed by mode at construction. In mode 0
 * the argument must be a String: it is copied to the system clipboard as plain text and a toast
 * confirms it. In every other mode the argument must be a Boolean that turns DebugMode on or off.
 */
package app.debugpanel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import app.debugmode.DebugMode

class ClipboardAction : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            // A null or non-String argument makes this cast throw; TextInputItem's click handler
            // catches and prints that.
            val text = p1 as String
            val clipboard =
                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("Copied text", text)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "Copied to clipboard: $text", Toast.LENGTH_SHORT)
                .show()
        }
        else -> {
            val isChecked = p1 as Boolean
            if (isChecked) {
                DebugMode.enable(context)
            } else {
                DebugMode.disable()
            }
            // Returning Unit gives this branch the same result type as mode 0, whose value comes
            // from Toast.show().
            Unit
        }
    }
    val context: Context
    val mode: Int
    constructor(context: Context, mode: Int) {
        this.context = context
        this.mode = mode
    }
}
