package app.ads

import android.app.Activity
import android.view.View
import app.ad.AdSession
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

/**
 * Waits until the session's ad view leaves the window, and logs how long it was shown.
 */
internal suspend fun observeAdView(view: View) {
    val start = System.currentTimeMillis()
    suspendCancellableCoroutine { cont ->
        val listener = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.removeOnAttachStateChangeListener(this)
                if (cont.isActive) cont.resume(Unit)
            }
        }
        view.addOnAttachStateChangeListener(listener)
        cont.invokeOnCancellation { view.removeOnAttachStateChangeListener(listener) }
    }
    Timber.tag("HakiAdView").d("ad view shown for ${System.currentTimeMillis() - start} ms: $view")
}

/**
 * Hands the session that became ready on to the waiting continuation, while its activity lives.
 */
internal fun startupBlock(ready: AdSession, binding: (AdSession?) -> Unit, session: AdSession?, activity: Activity) {
    if (!activity.isFinishing && !activity.isDestroyed) binding(ready)
}
