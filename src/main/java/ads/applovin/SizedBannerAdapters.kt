/*
 * Defines AppLovin MAX banner adapters that differ only in the type they report and in how
 * createAdView builds and sizes the MaxAdView for an activity.
 */
package ads.applovin

import android.app.Activity
import android.widget.FrameLayout
import com.android.haki.ads.base.AdType
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdkUtils

/**
 * An adaptive banner: full width, at the height AppLovin gives for that width.
 */
internal class AdaptiveBannerAdapter(adUnitId: String) : BannerAdapter(adUnitId) {
    override fun type() = AdType.BANNER_ADAPTIVE

    override fun createAdView(activity: Activity): MaxAdView {
        val adView = MaxAdView(adUnitId, activity)
        // The width is taken in display pixels, while getAdaptiveSize gives the height in dp and
        // needs converting: 50 dp at density 3 becomes 150 px.
        val width = activity.resources.displayMetrics.widthPixels
        val heightDp = MaxAdFormat.BANNER.getAdaptiveSize(activity).height
        adView.setExtraParameter("adaptive_banner", "true")
        adView.layoutParams = FrameLayout.LayoutParams(width, AppLovinSdkUtils.dpToPx(activity, heightDp))
        return adView
    }
}

/**
 * A medium rectangle banner (300 x 250).
 */
internal class AdaptiveRectangleBannerAdapter(adUnitId: String) : BannerAdapter(adUnitId) {
    override fun type() = AdType.BANNER_ADAPTIVE_RECTANGLE

    override fun createAdView(activity: Activity): MaxAdView {
        // Uses the MREC format at a fixed 300 by 250 dp, converted to pixels, so density 3 gives
        // 900 by 750 px.
        val adView = MaxAdView(adUnitId, MaxAdFormat.MREC, activity)
        adView.layoutParams = FrameLayout.LayoutParams(
            AppLovinSdkUtils.dpToPx(activity, 300),
            AppLovinSdkUtils.dpToPx(activity, 250),
        )
        return adView
    }
}

/**
 * A collapsible banner; AppLovin shows it as a standard banner.
 */
internal class CollapsibleBannerAdapter(adUnitId: String) : BannerAdapter(adUnitId) {
    /**
     * Always reports the bottom collapsible type and keeps BannerAdapter's view creation.
     */
    override fun type() = AdType.BANNER_COLLAPSIBLE_BOTTOM
}
