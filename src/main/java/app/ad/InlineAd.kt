package app.ad

import android.app.Activity
import android.content.Context
import android.view.View
import app.context.findActivity
import app.context.isActivityAlive
import install.referrer.TimberTagDelegate
import install.referrer.infoString
import timber.log.Timber

/**
 * Base of the inline (banner and native) units: takes a loaded slot from the pool, or loads a new
 * one, and puts the ad's view into the request's ad view.
 */
abstract class InlineAd(unitId: String) : AdPool(unitId), InlineAdUnit {

    override val log: Timber.Tree by TimberTagDelegate("HakiInlineBase")

    /**
     * The view that shows a loaded session's ad.
     */
    abstract fun createView(activity: Activity, session: AdSession): View

    override fun show(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        val activity = (context ?: request.view?.context)?.let { findActivity(it) }
            ?: app.ads.AnalyticsHolder.currentActivity()
        if (activity == null || !isActivityAlive(activity)) {
            infoString("activity đã bị huỷ, không xử lí lần request này: $activity", log)
            onCompleted(AdSession(this).also {
                it.failReason = AdFailureReason.ACTIVITY_KILLED
                it.request = request
            })
            return
        }
        val ready = pollAdSlot()?.takeIf { it.isReady() }
        val slot = ready ?: AdSlot(this, request)
        slot.awaitLoaded(request.timeoutMillis) { session ->
            session.request = request
            session.listeners.add(listener)
            if (session.isLoaded && isActivityAlive(activity)) {
                val view = createView(activity, session)
                session.adView = view
                request.adView?.setAdView(view)
            } else if (session.failureReason == AdFailureReason.TIMEOUT) {
                putAdSlot(slot)
            }
            onCompleted(session)
        }
    }
}
