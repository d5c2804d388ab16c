package app.util

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs [runnable] on [activity]'s UI thread.
 */
fun runOnUi(activity: Activity, runnable: Runnable) = activity.runOnUiThread(runnable)

/**
 * Launches [block] in this scope; a failure is logged, not thrown.
 */
fun CoroutineScope.launchSafely(block: suspend CoroutineScope.() -> Unit): Job = launch {
    try {
        block()
    } catch (e: kotlinx.coroutines.CancellationException) {
        throw e
    } catch (e: Throwable) {
        Timber.e(e)
    }
}

/**
 * Runs [block]; a failure is logged, not thrown.
 */
inline fun runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        Timber.e(e)
    }
}
