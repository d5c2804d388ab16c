package tracking

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.AdSession
import app.ads.AnalyticsHolder
import app.util.DebugUtils
import appcontext.AppContextHolder
import com.android.haki.ads.base.AdType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * What screens call to show an ad: [showAd] shows the placement's ad (the placement config's
 * type, else the given one; none when neither) and then calls the continuation exactly once with
 * the session, whether the ad showed, failed, timed out or was skipped. The other show names are
 * the same call. It also hands out the application context.
 */
object AdEventTracker {
    @JvmStatic
    val adsApplication: Context
        get() = AppContextHolder.get()

    @JvmStatic
    fun appContext(): Context = AppContextHolder.get()

    @JvmStatic
    fun current(): Context = AppContextHolder.get()

    @JvmStatic
    fun buildInfo(): Context = AppContextHolder.get()

    @JvmStatic
    fun currentVersion(): String = DebugUtils.getAppVersion(AppContextHolder.get())

    @JvmStatic
    @JvmOverloads
    fun showAd(placement: String, adType: AdType? = null, onStart: (AdSession) -> Any?) {
        val done = AtomicBoolean(false)
        val unit = AnalyticsHolder.getAdUnit(placement, adType)
        unit.show(AnalyticsHolder.currentActivity(), AdRequest(), object : AdEventListener {}) { session ->
            if (done.compareAndSet(false, true)) onStart(session)
        }
    }

    /**
     * The Java form; [mask] is the caller's default-argument mask and changes nothing.
     */
    @JvmStatic
    fun showAd(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    @JvmName("show\$default")
    fun showDefault(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    fun trackAndShowAd(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    fun logClickAndShowAd(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    fun runWithRewardedAd(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    fun trackClick(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    fun logEvent(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    @JvmStatic
    @JvmName("track\$default")
    fun trackDefault(placement: String, adType: AdType?, onStart: (AdSession) -> Any?, mask: Int) =
        showAd(placement, adType, onStart)

    fun track(placement: String, adType: AdType? = null, logEvent: (AdSession) -> Any?) =
        showAd(placement, adType, logEvent)

    fun aLogEvent(eventName: String, adType: AdType? = null, completeCallback: (AdSession) -> Any?) =
        showAd(eventName, adType, completeCallback)
}
