/*
 * Runs one test-ad scan for a displayed session. It first scans the current activity's root view,
 * but only if that activity is a live Google or AppLovin fullscreen ad activity with an attached
 * window. It then scans the session's ad view and bumps the scan counter.
 */
package ad.tracking

import android.app.Activity
import app.ad.AdSession
import app.analytics.AnalyticsPluginContext
import app.util.DebugUtils
import com.applovin.adview.AppLovinFullscreenActivity
import com.google.android.gms.ads.AdActivity

internal fun testAdDetectCoroutine(owner: AdGuardInterceptor, session: AdSession) {
    val currentActivity: Activity? = AnalyticsPluginContext.currentActivity?.takeIf {
        !it.isFinishing && !it.isDestroyed
    }
    val adActivity = currentActivity?.takeIf {
        it is AdActivity || it is AppLovinFullscreenActivity
    }
    if (adActivity != null && DebugUtils.isWindowAttached(adActivity)) {
        owner.detectTestAd(adActivity.window.decorView.rootView)
    }
    owner.detectTestAd(session.adView)
    AdGuardInterceptor.testAdDetectedCount++
}
