package extensions

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DimenRes

/**
 * Lifts the view by the given elevation while it is pressed, and runs [action] when the press is
 * released on it.
 */
@SuppressLint("ClickableViewAccessibility")
fun View.setOnTouch(@DimenRes elevationRes: Int, action: () -> Unit) {
    val pressed = resources.getDimension(elevationRes)
    val resting = elevation
    setOnTouchListener { view, event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> view.elevation = pressed
            MotionEvent.ACTION_UP -> {
                view.elevation = resting
                view.performClick()
                action()
            }
            MotionEvent.ACTION_CANCEL -> view.elevation = resting
        }
        true
    }
}
