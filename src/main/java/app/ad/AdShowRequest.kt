package app.ad

import android.app.Activity
import android.content.Context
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
 * An ad unit that can be preloaded and shown: a network adapter, a pool, a fallback pair, a
 * wrapper of the placement chain or an empty unit. A show ends with onCompleted called once.
 * Implementations override one of each pair: network/network(), unitId/unitId(),
 * show/loadAd, load/refillAdPool.
 */
interface AdShowRequest {
    fun type(): AdType

    val network: Network
        get() = network()

    fun network(): Network = network

    val unitId: String?
        get() = unitId()

    fun unitId(): String? = unitId

    fun load(): Unit = refillAdPool()

    fun refillAdPool(): Unit = load()

    fun preload(): Unit = load()

    fun show(context: Context?, request: AdRequest, listener: AdEventListener, onCompleted: (AdSession) -> Unit): Unit =
        loadAd(context, request, listener, onCompleted)

    fun loadAd(context: Context?, request: AdRequest, listener: AdEventListener, onCompleted: (AdSession) -> Unit): Unit =
        show(context, request, listener, onCompleted)

    fun start(activity: Activity, request: AdRequest, onCompleted: (AdSession) -> Any?): Unit =
        show(activity, request, object : AdEventListener {}) { onCompleted(it) }
}

typealias AdLoadable = AdShowRequest

typealias AdTyped = AdShowRequest

/** A unit that shows over the whole screen. */
interface FullscreenAdUnit : AdShowRequest

typealias FullscreenShowable = FullscreenAdUnit

/** A unit that shows inside a view of the screen. */
interface InlineAdUnit : AdShowRequest

interface InterstitialProvider : Interstitial

interface RewardedAdProvider : Rewarded

interface AppOpenProvider : AppOpen

interface BannerProvider : Banner, BannerAdaptive, BannerAdaptiveRectangle, BannerCollapsible

interface NativeAdProvider : Native
