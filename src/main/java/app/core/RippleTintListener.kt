/*
 * On every layout change of the view it is registered on, builds a ripple tinted with one color
 * resource and sets it as the target view's foreground. The drawable and color list are rebuilt on
 * each call.
 */
package app.core

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.view.View
import com.norletor.dogtranslatorviews.MainApplication

class RippleTintListener(
    private val mask: Drawable,
    private val targetView: View,
    private val colorRes: Int
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_focused),
            intArrayOf(android.R.attr.state_window_focused),
            intArrayOf(android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_activated),
            intArrayOf(android.R.attr.state_accelerated),
            intArrayOf(android.R.attr.state_drag_can_accept),
            intArrayOf(android.R.attr.state_drag_hovered),
        )
        // Same color for every state
        val colors = states.map {
            // The state is ignored, so all eight states map to the same color. The !! throws if
            // MainApplication.instance is not yet set.
            MainApplication.instance!!.resources.getColor(colorRes, null)
        }.toTypedArray().toIntArray()
        val colorStateList = ColorStateList(states, colors)

        // The given drawable is passed as the ripple's content layer and the mask argument is
        // null, so the ripple is bounded by that drawable.
        val rippleDrawable = RippleDrawable(colorStateList, mask, null)
        targetView.foreground = rippleDrawable
    }
}
