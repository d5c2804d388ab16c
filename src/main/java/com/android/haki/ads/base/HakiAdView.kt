package com.android.haki.ads.base

import android.content.Context
import android.util.AttributeSet
import app.ad.AdContainerView
import app.ad.AdEventListener
import app.ad.AdRequest
import app.ad.NoLoadingDialog
import app.ads.AnalyticsHolder

/**
 * The view that a screen's layout holds for an inline ad (banner or native). Its placement is set
 * with setPlacementId or given as android:tag; loadAd fills it with the placement's ad.
 */
class HakiAdView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AdContainerView(context, attrs) {

    private var placement: String? = null
    private var layoutId: Int? = null

    /**
     * The layout a native ad is rendered into, or null for the default one.
     */
    val nativeLayout: Int?
        get() = layoutId

    val placementId: String
        get() = placement ?: (tag as? String) ?: DEFAULT_PLACEMENT

    fun setPlacementId(placementId: String) {
        placement = placementId
    }

    fun setNativeLayout(layout: Int) {
        layoutId = layout
    }

    /**
     * Shows the placement's inline ad in this view; a placement that the config does not list
     * shows a native ad when a native layout is set, else a banner.
     */
    fun load() {
        val unit = AnalyticsHolder.getAdUnit(placementId, null, if (layoutId != null) AdType.NATIVE else AdType.BANNER)
        val request = AdRequest().also {
            it.view = this
            it.adView = this
            it.loadingStyle = NoLoadingDialog
        }
        unit.show(context, request, object : AdEventListener {}) { }
    }

    companion object {
        const val DEFAULT_PLACEMENT = "scInline_BANNER"

        @JvmStatic
        fun loadAd(view: HakiAdView?) {
            view?.load()
        }
    }
}
