/*
 * A footer view that shows the app version text when PrefManager.btnAdOverlay is "none". Otherwise
 * it shows a shimmer layout whose click goes through the ad click listener to an ActionDispatcher.
 * In both modes the visible child gets a TouchDispatcher. The view's own onTouchEvent arms
 * hideRunnable for ten seconds after a press and removes it on release or cancel. So only a press
 * held for ten seconds runs SwitchRunnable, and the dismissed flag lets it run at most once per
 * press.
 */
package com.android.haki.update

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.callbacks2.ActionDispatcher
import app.callbacks2.SwitchRunnable
import app.callbacks2.TouchDispatcher
import clicks.setOnAdClickListener
import com.android.haki.R
import com.android.haki.ads.base.AdType
import com.android.haki.view.ShimmerLayout
import config.PrefManager
import utils.getAppVersion

class HakiAppUpdateVersionView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        const val defaultState = 0
    }

    var dismissed = false
    /**
     * Every post and removal of hideRunnable goes through this one main-looper handler, which
     * touchHandler also exposes.
     */
    private val handler = Handler(Looper.getMainLooper())
    val touchHandler: Handler get() = handler
    /**
     * dismissed is set before the switch runs, so a second delivery for the same press does
     * nothing. Each new ACTION_DOWN clears it again.
     */
    val hideRunnable = Runnable {
        if (!dismissed) {
            dismissed = true
            SwitchRunnable(0, this, context).run()
        }
    }

    init {
        inflate(context, R.layout.haki_app_update_version_layout, this)
        val btnAdOverlay = PrefManager.btnAdOverlay

        // Any other value of the preference, including an empty one, takes the shimmer branch.
        if (btnAdOverlay == "none") {
            // TextView mode: show version text + setup touch
            val tv = findViewById<TextView>(R.id.tvVersion)
            tv.text = context.getAppVersion()
            setupTouchListener(tv)
        } else {
            // ShimmerLayout mode: show ad on click
            findViewById<TextView>(R.id.tvVersion).visibility = View.GONE
            val shimmerLayout = findViewById<ShimmerLayout>(R.id.shimmerLayout)
            shimmerLayout.visibility = View.VISIBLE
            setupTouchListener(shimmerLayout)

            shimmerLayout.setOnAdClickListener(AdType.EMPTY) {
                ActionDispatcher(0, this, context)(it)
            }
        }
    }

    private fun setupTouchListener(view: View) {
        view.setOnTouchListener(TouchDispatcher(this, 0))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                dismissed = false
                // Example: if the finger lifts at 9 s the runnable is removed; if it stays down
                // past 10 s the runnable fires. Returning true claims the gesture, so its later
                // events arrive here.
                handler.postDelayed(hideRunnable, 10_000)
                return true
            }
            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                handler.removeCallbacks(hideRunnable)
                return true
            }
            else -> return super.onTouchEvent(event)
        }
    }
}
