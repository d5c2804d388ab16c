package analytics

import androidx.fragment.app.Fragment
import app.analytics.AnalyticsLogger

/**
 * Logs this fragment's screen view under [screenName] (as BindingFragment does for its screens).
 */
fun Fragment.logScreenView(screenName: String) {
    AnalyticsLogger.log(6, screenName, null)
}
