/*
 * Puts the error-details text given at construction on the clipboard when the dialog button is
 * clicked, then confirms with a short toast.
 */
package app.config

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.widget.Toast
import com.android.haki.system.HakiCrashHandlerActivity

/**
 * The error-details dialog's Copy button: puts the shown text on the clipboard.
 */
class CopyClickListener(
    private val activity: HakiCrashHandlerActivity,
    private val text: String
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The dialog and which arguments are ignored. The same text is copied whichever button
        // triggers this.
        clipboard.setPrimaryClip(ClipData.newPlainText("Error details", text))
        Toast.makeText(activity, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}
