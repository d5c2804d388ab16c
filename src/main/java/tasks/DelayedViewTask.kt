/*
 * A Runnable that, each time it runs, launches refresh in the coroutine scope viewScope gives for
 * the view, passing the interceptor, context, request and listener through.
 */
package tasks

import ad.tracking.AdFrequencyInterceptor
import ad.tracking.refresh
import android.content.Context
import android.view.View
import app.ad.AdEventListener
import app.ad.AdRequest
import helpers.viewScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Starts refreshing an inline ad every [delay] ms while its view lives.
 */
class DelayedViewTask(
    private val view: View,
    private val interceptor: AdFrequencyInterceptor,
    private val delay: Long,
    private val context: Context?,
    private val request: AdRequest,
    private val listener: AdEventListener,
) : Runnable {
    override fun run() {
        // Each run makes a fresh LongRef holding delay, so one run's interval holder is never
        // shared with another's.
        val interval = Ref.LongRef().also { it.element = delay }
        viewScope(view).launch { refresh(interceptor, interval, context, request, listener) }
    }
}
