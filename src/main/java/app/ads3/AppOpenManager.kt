/*
 * Shows an app-open ad when the app returns to the foreground, using the last started activity as
 * the host. onActivityStarted stores that activity in the holder. onLifecycleEvent then runs a
 * chain of early returns: no activity, disabled, an excluded activity or navigation destination, a
 * non-start event, or a pending skip. Only when all of these pass does it fetch the ad unit, ask
 * SdkManager for consent, and start the request once consent settles. skipNext is the flag other
 * code can set to drop the next ad.
 */
package app.ads3

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import app.ad.AdRequest2
import app.ads.AnalyticsHolder
import app.analytics.AnalyticsLogger
import appcontext.appContext
import app.delegates.ActivityHolder
import app.filter.ActivityFilter
import install.referrer.TimberTagDelegate
import app.analytics.AnalyticsPluginListener
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber

class AppOpenManager(
    private val sdkManager: SdkManager
) : AnalyticsPluginListener {
    val log by TimberTagDelegate("HakiAppOpenManager")

    // Event filtering
    private val startEvents = mutableSetOf(Lifecycle.Event.ON_START)
    private val activityFilter = ActivityFilter(3)

    var activity: Activity? by ActivityHolder<Activity>()
    val throttle: (Any?) -> Unit = {}


    // App-specific state
    var skipNext = false
    private val enabled = true

    override fun onActivityPostResumed(activity: Activity) {
        super.onActivityPostResumed(activity)
    }

    /**
     * Handles app lifecycle events.
     */
    override fun onLifecycleEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        if (activity == null) {
            log.d("AppOpenManager không có activity nào")
            return
        }

        if (!enabled) {
            log.d("AppOpenManager is disabled")
            return
        }

        // A local copy, so the filter checks below use a single read of the holder.
        val activity = activity!!

        // An excluded target is an activity class, a navigation destination class or a destination id
        var isForbiddenActivity = false
        try {
            // Each target is first matched against the activity by instance or class name, then
            // against the current navigation destination by class name or id; the first match
            // stops the loop.
            for (target in activityFilter.excludedTargets) {
                if (target is Class<*> && (target.isInstance(activity) || target.name == activity.javaClass.name)) {
                    isForbiddenActivity = true
                    break
                }
                // With no nav host only class targets can match, so the loop goes on to the next one.
                val navController = ActivityFilter.findNavHostFragment(activity)?.navController ?: continue
                val destinationClassName =
                    (navController.currentDestination as? FragmentNavigator.Destination)?.className
                        ?: (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className
                if (target is Class<*> && target.name == destinationClassName) {
                    isForbiddenActivity = true
                    break
                }
                // This compares by equality, so an Int target of 42 matches only a destination
                // whose id is 42, and a Class target never equals an id.
                if (navController.currentDestination?.id == target) {
                    isForbiddenActivity = true
                    break
                }
            }
        } catch (e: Throwable) {
            // A failure in the filter is reported and then passed over. isForbiddenActivity is set
            // only right before a break, so it is still false here and the ad flow goes on.
            if (AnalyticsHolder.isDebugMode()) {
                Toast.makeText(appContext(), e.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $activityFilter"
            val bundle = ParametersBuilder().bundle
            val logMessage = AnalyticsLogger.formatMessage(bundle, message)
            Firebase.crashlytics.log(logMessage)
            Timber.v(logMessage)
            Timber.e(e, message)
            Firebase.crashlytics.recordException(e)
            AnalyticsLogger.listeners.forEach { it.onError(message, e, bundle) }
        }
        if (isForbiddenActivity) {
            log.d("AppOpenManager is ignored with $activity")
            return
        }

        // Only ON_START is registered, so an ON_RESUME or ON_STOP event returns here without
        // touching skipNext.
        if (startEvents.none { it == event }) {
            log.d("AppOpenManager không đăng ký khi Lifecycle.Event $event, đăng ký bằng: ${startEvents.joinToString()}")
            return
        }

        // This is checked after the event filter, so a pending skip is used up by the next start
        // event only, and only once.
        if (skipNext) {
            log.i("AppOpen skipped")
            skipNext = false
            return
        }

        log.i("AppOpen được kích hoạt bởi: $source - $activity - $event")
        val request = AnalyticsHolder.getAdUnit("scAppOpen_Return", AdType.APP_OPEN)

        if (request.type() == AdType.APP_OPEN) {
            // The ad starts on this.activity as read when consent returns, which may be a newer
            // activity than the one checked above.
            sdkManager.requestConsent(activity) { status ->
                log.i("AppOpen $request consent: $status")
                // Then shows the app-open ad in the last started activity.
                this.activity?.let { request.start(it, AdRequest2().also(throttle)) { } }
            }
        }
    }

    /**
     * Remembers the last started activity, ad activities excluded.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!enabled) return

        // Ad activities are skipped, so the ad's own screen never becomes the host for the next
        // app-open ad.
        if (activity is AdActivity) return

        log.v("AppOpenManager phát hiện activity mới: $activity")
        this.activity = activity
    }
}
