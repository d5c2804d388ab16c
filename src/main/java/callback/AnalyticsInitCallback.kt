/*
 * Turns each paid-ad event into an AppMetrica ad revenue report. onPaid reads the session's
 * revenue, builds the report with its currency, network name and placement, and sends it; failures
 * are logged through the initializer.
 */
package callback

import android.content.Context
import app.analytics.AdEventCallback
import app.ad.AdSession
import com.android.haki.sdk.appmetrica.AppmetricaInitializer
import event.EventContext
import io.appmetrica.analytics.AdRevenue
import io.appmetrica.analytics.AppMetrica
import java.util.Currency

/**
 * Reports the revenue of each paid ad to AppMetrica, with its placement and network.
 */
class AnalyticsInitCallback(
    private val initializer: AppmetricaInitializer,
    private val context: Context
) : AdEventCallback {
    override fun onPaid(context: EventContext, session: AdSession) {
        // A session without revenue reports nothing.
        val revenue = session.revenue ?: return
        try {
            // Currency.getInstance throws on an unknown currency code, which the catch below logs.
            val adRevenue = AdRevenue.newBuilder(revenue.value, Currency.getInstance(revenue.currency))
                .withAdNetwork(context.network.value.name)
                .withAdPlacementName(context.placementId)
                .build()
            AppMetrica.reportAdRevenue(adRevenue)
        } catch (e: Exception) {
            initializer.log.e("Report ad revenue failed: ${e.message}")
        }
    }
}
