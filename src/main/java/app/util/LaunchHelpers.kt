package app.util

import android.view.View
import app.analytics.AnalyticsLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Launches [block] in [scope].
 */
fun launchBlock(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/**
 * Launches a progress job (such as the splash progress) in [scope].
 */
fun runProgress(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit): Job = scope.launch(block = block)

/**
 * Reports [e] through the analytics facade (Crashlytics, Timber, listeners).
 */
fun logError(e: Throwable) = AnalyticsLogger.e(e)

object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>) = androidx.core.os.bundleOf(*pairs)
}

object AnalyticsPluginBridge {
    /**
     * Shows [view] when [visible], else removes it from the layout.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
