/*
 * Builds and loads MAX banner views. load needs an activity; without one it reports
 * ACTIVITY_KILLED at once and creates no view. Otherwise the view becomes session.ad, gets
 * shown-on-attach, load and revenue listeners, and starts loading. createView later returns that
 * same view.
 */
package ads.applovin

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.BannerProvider
import app.ad.PaidEventListener
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.applovin.mediation.ads.MaxAdView
import app.analytics.AnalyticsPluginContext
import utils.findActivity
import androidx.core.view.doOnAttach as bind
import com.norletor.dogtranslatorviews.R

internal open class BannerAdapter(
    adUnitId: String,
) : ViewAdapterBase(adUnitId), BannerProvider {

    final override val network = Network.APPLOVIN

    override fun type() = AdType.BANNER

    final override fun load(
        adRequest: AdRequest2,
        callback: AdLoadCallback,
    ) {
        val session = AdSession(provider = this, callback = callback).apply {
            this.adRequest = adRequest
        }

        // The safe-call chain falls back to the current activity when the request has no adView,
        // no context, or findActivity yields null.
        val activity = adRequest.adView?.context?.findActivity()
            ?: AnalyticsPluginContext.currentActivity

        if (activity == null) {
            session.failureReason = AdFailureReason.ACTIVITY_KILLED
            callback.onLoadResult(session)
            return
        }

        val ad = createAdView(activity)
        session.ad = ad

        // doOnAttach runs right away if the view is already attached, and otherwise on its next
        // attach, so shown is reported when the banner enters a window.
        ad.bind { session.listener?.onShown(session) }
        ad.setListener(BannerListener(session, callback))
        ad.setRevenueListener(PaidEventListener(session))
        ad.loadAd()
    }

    /**
     * Only valid after load passed the activity check; before that session.ad is null and this
     * cast throws.
     */
    final override fun createView(activity: Activity, session: AdSession): View {
        return session.ad as View
    }

    /**
     * Open so subclasses can build a different view; this one fills the parent's width and takes
     * its height from banner_m_height.
     */
    open fun createAdView(activity: Activity): MaxAdView {
        val adView = MaxAdView(adUnitId, activity)
        adView.setLayoutParams(
            FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                adView.resources.getDimensionPixelSize(R.dimen.banner_m_height),
            )
        )
        return adView
    }
}
