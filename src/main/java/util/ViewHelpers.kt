package util

import android.content.res.ColorStateList
import android.graphics.drawable.RippleDrawable
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat

/**
 * Click listener with a ripple in the colour [colorRes]; a second tap within 500 ms of the last
 * handled one is ignored.
 */
fun View.throttleClickListener(colorRes: Int, onClick: (View) -> Unit) {
    val color = ContextCompat.getColor(context, colorRes)
    foreground = RippleDrawable(ColorStateList.valueOf(color), null, null)
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= 500L) {
            lastClick = now
            onClick(view)
        }
    }
}

/** VISIBLE when [show], else GONE. */
fun View.showIf(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** The call form of [visible]: VISIBLE when [show], else GONE. */
fun View.visible(show: Boolean) = showIf(show)

/** VISIBLE when true, GONE when false. */
var View.visible: Boolean
    get() = visibility == View.VISIBLE
    set(value) = showIf(value)
