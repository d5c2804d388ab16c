/*
 * Acts as a function object whose behaviour depends on mode. Mode 0 installs the show callbacks on
 * an AdLoadCallback. Mode 1 reports a show failure, and any other mode reports a dismissal; both
 * post an AdDismissRunnable to the activity's UI thread.
 */
package app.ad

import android.app.Activity
import app.callbacks.AdVisitorCallbackFactory
import app.util.runOnUi

/**
 * Callback gắn vào visitor của session hiển thị quảng cáo toàn màn hình
 */
class AdVisitorCallback(
    private val activity: Activity,
    private val callback: (AdSession) -> Unit,
    private val session: AdSession,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * This constructor always builds a dismissal handler (mode 2).
     */
    constructor(
        session: AdSession,
        activity: Activity,
        callback: (AdSession) -> Unit,
    ) : this(activity, callback, session, 2)

    override fun invoke(o: Any?) {
        val callback = callback
        val activity = activity
        when (mode) {
            0 -> {
                // Mode 0 expects an AdLoadCallback and throws ClassCastException for anything
                // else.
                val visitor = o as AdLoadCallback
                visitor.onShown = AdVisitorCallbackFactory(21)
                visitor.onShowFailed = AdVisitorCallback(activity, callback, session, 1)
                visitor.onDismissed = AdVisitorCallback(session, activity, callback)
            }

            1 -> {
                val notifier = AdDismissRunnable(callback, session, 0)
                runOnUi(activity, notifier)
            }

            else -> {
                // Ad đã đóng: bỏ cờ đang show và đánh dấu session đã dismiss
                FullscreenAd.showing.reset()
                session.isDismissed = true
                val notifier = AdDismissRunnable(callback, session, 1)
                runOnUi(activity, notifier)
            }
        }
    }
}
