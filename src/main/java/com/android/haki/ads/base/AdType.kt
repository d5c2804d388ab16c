/*
 * Lists the ad formats and sorts them: isFullscreen, isBanner, isInline and isEmpty test which
 * group a constant falls in, and emptyAd maps each format to its no-ad unit. The when in emptyAd
 * covers every constant, so adding one fails to compile until it gets a unit.
 */
package com.android.haki.ads.base

import app.ad.AdShowRequest
import com.android.haki.ads.adapter.empty.EmptyAppOpen
import com.android.haki.ads.adapter.empty.EmptyBanner
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptive
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptiveRectangle
import com.android.haki.ads.adapter.empty.EmptyBannerCollapsible
import com.android.haki.ads.adapter.empty.EmptyInterstitial
import com.android.haki.ads.adapter.empty.EmptyNative
import com.android.haki.ads.adapter.empty.EmptyRewarded
import com.android.haki.ads.adapter.empty.EmptyUnit

/**
 * The ad formats. Fullscreen: interstitial, rewarded, app open; inline: native and the banners.
 */
enum class AdType {
    INTERSTITIAL,
    REWARDED,
    APP_OPEN,
    NATIVE,
    BANNER,
    BANNER_ADAPTIVE,
    BANNER_ADAPTIVE_RECTANGLE,
    BANNER_COLLAPSIBLE_TOP,
    BANNER_COLLAPSIBLE_BOTTOM,
    EMPTY;

    /**
     * The JvmName makes Java see this getter as fullscreen(), so it does not clash on the JVM with
     * the isFullscreen() function below.
     */
    @get:JvmName("fullscreen")
    val isFullscreen: Boolean
        get() = this == INTERSTITIAL || this == REWARDED || this == APP_OPEN

    fun isFullscreen(): Boolean = isFullscreen

    fun isBanner(): Boolean = this == BANNER || this == BANNER_ADAPTIVE || this == BANNER_ADAPTIVE_RECTANGLE ||
            this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM

    /**
     * NATIVE is inline but not a banner; EMPTY is neither inline nor fullscreen.
     */
    fun isInline(): Boolean = this == NATIVE || isBanner()

    fun isEmpty(): Boolean = this == EMPTY

    /**
     * The no-ad unit of this type: it completes every show at once without an ad.
     */
    fun emptyAd(): AdShowRequest = when (this) {
        INTERSTITIAL -> EmptyInterstitial()
        REWARDED -> EmptyRewarded()
        APP_OPEN -> EmptyAppOpen()
        NATIVE -> EmptyNative()
        BANNER -> EmptyBanner()
        BANNER_ADAPTIVE -> EmptyBannerAdaptive()
        BANNER_ADAPTIVE_RECTANGLE -> EmptyBannerAdaptiveRectangle()
        // Both collapsible positions share one class, which keeps the given type, so
        // BANNER_COLLAPSIBLE_TOP.emptyAd().type() is still BANNER_COLLAPSIBLE_TOP.
        BANNER_COLLAPSIBLE_TOP, BANNER_COLLAPSIBLE_BOTTOM -> EmptyBannerCollapsible(this)
        EMPTY -> EmptyUnit()
    }
}
