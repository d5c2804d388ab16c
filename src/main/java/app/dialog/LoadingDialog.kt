/*
 * Builds a non-cancelable dialog in code: a white, centred vertical box with a spinner above a
 * "Loading…" label, on a transparent window background.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

/**
 * The dialog shown while a fullscreen ad is being got ready.
 */
class LoadingDialog(activity: Activity) : Dialog(activity) {
    init {
        // Back presses and outside taps cannot close it, so whoever shows it must also dismiss it.
        setCancelable(false)
        val content = LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            setPadding(48, 48, 48, 48)
            setBackgroundColor(Color.WHITE)
            addView(ProgressBar(activity))
            addView(TextView(activity).apply {
                text = "Loading…"
                setTextColor(Color.BLACK)
                gravity = Gravity.CENTER
            })
        }
        setContentView(content)
        // The safe call skips this when there is no window. Clearing the default background leaves
        // the white box as the only visible frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
