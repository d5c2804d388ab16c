/*
 * Completion callback that the show path uses in place of the caller's own, in one of two modes
 * fixed by the constructor that built it. Both modes end by forwarding a session to the caller's
 * onCompleted. Mode 0 also reads and clears per-request state and consults HakiConfig to decide
 * whether a fallback is shown; mode 1 schedules a delayed task on the request's view.
 */
package ads.mediation

import android.content.Context
import ad.tracking.AdFrequencyInterceptor
import ad.tracking.BaseAdWrapper
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.AdShowRequest
import app.config.HakiConfig
import install.referrer.debugTree
import tasks.DelayedViewTask

// mode 0: after the primary unit finished, show the fallback unit if allowed;
// mode 1: after showing, schedule a delayed task on the request's view.
class ShowCallback private constructor(
        private val mode: Int,
        private val request: AdRequest,
        private val unit: AdShowRequest,
        private val context: Context?,
        private val listener: AdEventListener,
        private val onCompleted: (AdSession) -> Unit
) : (AdSession) -> Unit {

    /**
     * Used by FallbackAdUnit.show; fixes mode 0 and stores the fallback unit as unit.
     */
    constructor(
            request: AdRequest,
            unit: FallbackAdUnit,
            context: Context?,
            listener: AdEventListener,
            onCompleted: (AdSession) -> Unit
    ) : this(
            0,
            request,
            unit,
            context,
            listener,
            onCompleted
    )

    /**
     * Fixes mode 1 and stores the interceptor as unit; the parameter order differs from the mode-0
     * constructor.
     */
    constructor(
            onCompleted: (AdSession) -> Unit,
            unit: AdFrequencyInterceptor,
            request: AdRequest,
            context: Context?,
            listener: AdEventListener
    ) : this(
            1,
            request,
            unit,
            context,
            listener,
            onCompleted
    )

    override fun invoke(session: AdSession) {
        when (mode) {
            0 -> {
                // The cast holds only because mode 0 is built solely by the constructor that takes
                // a FallbackAdUnit.
                val owner = unit as FallbackAdUnit
                // A unit already set on the request takes precedence over the owner's own
                // fallback; a BaseAdWrapper is unwrapped so its inner unit is what gets shown.
                var fallbackUnit = request.unit ?: owner.fallback
                if (fallbackUnit is BaseAdWrapper) {
                    fallbackUnit = fallbackUnit.unwrap()
                }
                // Cleared and reset before deciding, so if the fallback is itself a
                // FallbackAdUnit, its own callback reads a null request.unit and uses its own
                // fallback rather than this one again.
                request.unit = null
                request.timeout = HakiConfig.timeout
                // A primary that did not fail (shown, or dismissed), or fallback turned off in config, ends the chain here.
                // When a fallback is shown, onCompleted goes to it and is not called for the
                // primary session.
                if (fallbackUnit != null && session.failureReason != null && HakiConfig.fallbackEnabled) {
                    debugTree(owner.log, "show-fallback unit: ${owner.unit} fallback: ${owner.fallback} activity: $context request: $request listener: $listener")
                    // Marked before the fallback is shown, so the request already records it while
                    // the fallback runs.
                    request.fallbackShown = true
                    fallbackUnit.show(context, request, listener, onCompleted)
                } else {
                    debugTree(owner.log, "show-finished unit: ${owner.unit} fallback: ${owner.fallback} activity: $context request: $request listener: $listener")
                    onCompleted(session)
                }
            }
            else -> {
                // Here the caller is notified first and the delayed task is scheduled afterwards.
                onCompleted(session)
                val interceptor = unit as AdFrequencyInterceptor
                // A negative setting means use HakiConfig.defaultDelay, and zero means schedule
                // nothing. Examples: -1 becomes defaultDelay, 0 skips posting, 5000 posts a task
                // carrying 5000.
                var delay = (interceptor.settings.delay.value as Number).toLong()
                if (delay < 0L) {
                    delay = HakiConfig.defaultDelay
                }
                val view = request.view
                // Nothing is scheduled without a view on the request; view.post queues the task on
                // the view's UI thread, and DelayedViewTask receives the delay itself.
                if (view != null && delay > 0L) {
                    view.post(DelayedViewTask(view, interceptor, delay, context, request, listener))
                }
            }
        }
    }
}
