package app.timing

import app.dialog.LoadingDialog
import kotlin.time.TimeSource

/**
 * The loading state of a fullscreen show: its dialog (non-null while a show waits) and when it
 * started.
 */
class ShowLoadingState(private val kind: Int, private val started: Boolean) {
    var startMark: TimeSource.Monotonic.ValueTimeMark = TimeSource.Monotonic.markNow()

    var dialog: LoadingDialog? = null

    fun dismiss() {
        val current = dialog
        dialog = null
        try {
            current?.dismiss()
        } catch (_: IllegalArgumentException) {
            // the window is gone with its activity
        }
    }

    override fun toString(): String = "ShowLoadingState(dialog=$dialog)"
}
