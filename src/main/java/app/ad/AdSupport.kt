package app.ad

import android.view.View
import android.widget.FrameLayout
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Revenue of a shown ad, from either network: stored on the session, then reported as paid.
 */
class PaidEventListener(private val session: AdSession) : MaxAdRevenueListener, OnPaidEventListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        session.revenue = AdRevenue(ad.revenue, "USD")
        session.adInfo = MaxAdShowRequest(ad)
        session.listener?.onPaid(session)
    }

    override fun onPaidEvent(value: AdValue) {
        session.revenue = AdRevenue(value.valueMicros / 1_000_000.0, value.currencyCode)
        session.listener?.onPaid(session)
    }
}

/**
 * The AppLovin ad that a paid event was for.
 */
class MaxAdShowRequest(val maxAd: MaxAd)

/**
 * Whether a fullscreen ad is showing now.
 */
class ShowingFlag {
    private val flag = AtomicBoolean(false)
    val stateFlow = MutableStateFlow(false)
    var releaseJob: Job? = null

    fun get(): Boolean = flag.get()

    fun set(value: Boolean) {
        flag.set(value)
        stateFlow.value = value
    }

    fun reset() {
        releaseJob?.cancel()
        releaseJob = null
        set(false)
    }
}

/**
 * Hands a finished session to a show continuation: mode 0 after a failed show, 1 after dismissal.
 */
class AdDismissRunnable(
    private val callback: (AdSession) -> Unit,
    private val session: AdSession,
    private val mode: Int,
) : Runnable {
    override fun run() {
        if (mode == 0 && session.failureReason == null) session.failureReason = AdFailureReason.SHOW_FAILED
        callback(session)
    }
}

/**
 * A view that inline ads and debug messages are put into.
 */
open class AdContainerView(context: android.content.Context, attrs: android.util.AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /**
     * Shows [view] as the only child; null clears the container.
     */
    fun setAdView(view: View?) {
        removeAllViews()
        if (view != null) {
            (view.parent as? android.view.ViewGroup)?.removeView(view)
            addView(view)
        }
    }
}

/**
 * A debug message shown over an ad container's content.
 */
fun AdContainerView.showMessage(message: String) {
    val label = android.widget.TextView(context).apply {
        text = message
        setTextColor(android.graphics.Color.WHITE)
        setBackgroundColor(android.graphics.Color.argb(0xB0, 0xB7, 0x1C, 0x1C))
        textSize = 10f
    }
    addView(label, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
}

/**
 * The "show failed" timeout of a tracked show: [schedule] runs [action] after the given ms unless
 * the show completes first (action set to null); += extends a pending timeout.
 */
class ShowTimeout(private val kind: Int) {
    private val handler = android.os.Handler(android.os.Looper.getMainLooper())
    private var deadline = 0L
    private val runner = Runnable {
        val current = action
        action = null
        current?.invoke()
    }

    var action: (() -> Unit)? = null
        set(value) {
            field = value
            if (value == null) handler.removeCallbacks(runner)
        }

    fun schedule(delayMillis: Long) {
        handler.removeCallbacks(runner)
        deadline = android.os.SystemClock.uptimeMillis() + delayMillis
        handler.postAtTime(runner, deadline)
    }

    operator fun plusAssign(extraMillis: Long) {
        if (action != null && handler.hasCallbacks(runner)) schedule(deadline - android.os.SystemClock.uptimeMillis() + extraMillis)
    }
}

/**
 * Releases a fullscreen lock that no dismissal released within a minute.
 */
class AdLockTask(
    private val flag: ShowingFlag,
    private val continuation: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        kotlinx.coroutines.delay(60_000L)
        flag.set(false)
    }
}
