package extensions

import android.view.View
import util.throttleClickListener

/**
 * The click helper for `() -> Unit` actions: a ripple in [colorRes], then [action].
 */
fun View.setupIcon(colorRes: Int, action: () -> Unit) = throttleClickListener(colorRes) { action() }
