/*
 * Forwards each ad session event to AnalyticsHolder.tracker, with one tracker call per event. Paid
 * events also log a Firebase ad impression when the session's adInfo is a MaxAdShowRequest.
 */
package app.ad

import app.ads.AnalyticsHolder
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.logEvent

/**
 * Listener ghi nhận sự kiện ads vào analytics.
 */
class AdSessionListener : AdEventListener {

    override fun onImpression(session: AdSession) {
        AnalyticsHolder.tracker.impression(session)
    }

    override fun onFailed(session: AdSession) {
        AnalyticsHolder.tracker.failed(session)
    }

    override fun onClicked(session: AdSession) {
        AnalyticsHolder.tracker.clicked(session)
    }

    override fun onShown(session: AdSession) {
        AnalyticsHolder.tracker.shown(session)
    }

    override fun onRevenue(session: AdSession) {
        AnalyticsHolder.tracker.revenue(session)
    }

    /**
     * Requests are not tracked: this event is accepted and ignored.
     */
    override fun onRequested(session: AdSession) {
    }

    override fun onPaid(session: AdSession) {
        AnalyticsHolder.tracker.paid(session)
        val show = session.adInfo
        // Only MaxAdShowRequest sessions produce the Firebase event; every other session gets just
        // the tracker call above. The event carries the unit, format, network and revenue taken
        // from maxAd, with the platform fixed to appLovin and the currency fixed to USD.
        if (show is MaxAdShowRequest) {
            Firebase.analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION) {
                param(FirebaseAnalytics.Param.AD_PLATFORM, "appLovin")
                param(FirebaseAnalytics.Param.AD_UNIT_NAME, show.maxAd.adUnitId)
                val maxAd = show.maxAd
                param(FirebaseAnalytics.Param.AD_FORMAT, maxAd.format.label)
                param(FirebaseAnalytics.Param.AD_SOURCE, maxAd.networkName)
                param(FirebaseAnalytics.Param.VALUE, maxAd.revenue)
                param(FirebaseAnalytics.Param.CURRENCY, "USD")
            }
        }
    }
}
