/*
 * Turns the lifecycle callbacks of one wrapped ad into analytics events, sent through the owning
 * AdTrackingInterceptor. onLoaded hands the session to the owner, so later events can read its
 * failure and revenue. onShown records a monotonic time mark, and onDismissed turns it into an
 * hk_ad_duration event.
 */
package ad.tracking

import app.ad.AdEventListener
import app.ad.AdSession
import app.analytics.AnalyticsLogger
import kotlin.time.TimeSource

class AdTrackingListener(private val owner: AdTrackingInterceptor) : AdEventListener {
    var showTime: TimeSource.Monotonic.ValueTimeMark? = null
    override fun onLoaded(session: AdSession){
        owner.session = session
    }

    override fun onShown(session: AdSession) {
        showTime = TimeSource.Monotonic.markNow()
        owner.sendEvent("hk_ad_show")
        
        val isFullscreen = owner.ad.type().isFullscreen
        if (isFullscreen) {
            AnalyticsLogger.log(6, "${owner.config.placementId}_AD", null)
        }
    }

    override fun onShowFailed(session: AdSession) {
        owner.sendEvent("hk_ad_show_failed")
    }

    override fun onClicked(session: AdSession) {
        owner.sendEvent("hk_ad_click")
        AnalyticsLogger.log(6, "${owner.config.placementId}_ADC", null)
    }

    override fun onDismissed(session: AdSession) {
        owner.sendEvent("hk_ad_dismiss")

        val duration = showTime?.elapsedNow()
        // If the ad is dismissed without an earlier onShown, showTime is still null and no
        // duration event is sent.
        if (duration != null)
            owner.sendEvent("hk_ad_duration", DurationParam(duration))
    }

    override fun onRewarded(session: AdSession) {
        owner.sendEvent("hk_ad_rewarded")
    }

    override fun onPaid(session: AdSession) {
        // Empty ads skip the typed impression event but still get the numbered ones below.
        if (!owner.isEmptyAd())
            owner.sendEvent("${owner.ad.type().toString()}_impression")
        owner.callbackHolder += 0L
        // Each onPaid call sends all eight numbered events at once.
        listOf(0, 1, 3, 7, 14, 30, 60, 90).forEach {
            owner.sendEvent("ad_impression_$it")
        }
    }
}
