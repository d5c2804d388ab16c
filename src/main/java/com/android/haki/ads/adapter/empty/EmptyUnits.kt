/*
 * Provides ad units that never load or show an ad. EmptyAdUnit answers every show by calling
 * onCompleted at once with a session marked SHOW_IGNORED_BY_STRATEGY that carries the caller's
 * request and view, so callers carry on as if the ad had finished. Each subclass only fixes the
 * AdType and adds its format's marker interface, which lets it fill that format's slot.
 */
package com.android.haki.ads.adapter.empty

import android.content.Context
import app.ad.AdEventListener
import app.ad.AdFailureReason
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.AdShowRequest
import app.core.currentNetwork
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Network
import com.android.haki.ads.base.Rewarded

/**
 * A unit with no ad: nothing is loaded, and every show completes at once with a session that
 * carries no ad.
 */
abstract class EmptyAdUnit(private val adType: AdType) : AdShowRequest {
    /**
     * Reports whichever network is current rather than one of its own.
     */
    override val network: Network
        get() = currentNetwork()

    /**
     * No unit id, since nothing is requested from a network.
     */
    override val unitId: String?
        get() = null

    override fun type(): AdType = adType

    override fun load() {
    }

    override fun show(
        context: Context?,
        request: AdRequest,
        listener: AdEventListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // The completion runs before show returns, on the caller's thread.
        onCompleted(AdSession(this).also {
            it.failReason = AdFailureReason.SHOW_IGNORED_BY_STRATEGY
            it.request = request
            it.adView = request.view
        })
    }

    /**
     * Prints just the class name, e.g. "EmptyRewarded".
     */
    override fun toString(): String = "${this::class.simpleName}"
}

class EmptyInterstitial : EmptyAdUnit(AdType.INTERSTITIAL), Interstitial

class EmptyRewarded : EmptyAdUnit(AdType.REWARDED), Rewarded

class EmptyAppOpen : EmptyAdUnit(AdType.APP_OPEN), AppOpen

class EmptyBanner : EmptyAdUnit(AdType.BANNER), Banner

class EmptyBannerAdaptive : EmptyAdUnit(AdType.BANNER_ADAPTIVE), BannerAdaptive

class EmptyBannerAdaptiveRectangle : EmptyAdUnit(AdType.BANNER_ADAPTIVE_RECTANGLE), BannerAdaptiveRectangle

/**
 * The type chooses top or bottom collapsing; bottom by default.
 */
class EmptyBannerCollapsible(type: AdType = AdType.BANNER_COLLAPSIBLE_BOTTOM) : EmptyAdUnit(type), BannerCollapsible

class EmptyNative : EmptyAdUnit(AdType.NATIVE), Native

/**
 * The unit of a placement that shows no ad at all (a plain click event).
 */
class EmptyUnit : EmptyAdUnit(AdType.EMPTY)
