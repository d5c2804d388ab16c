/*
 * Pairs each ad format's unit with an optional fallback unit. Fullscreen formats build on
 * FullscreenFallbackUnit and inline formats on InlineFallbackUnit. Each class fixes only the
 * AdType it reports and adds a constructor that takes the format-specific provider, casts it to
 * the general unit type and delegates. The aliases at the end expose the same classes under their
 * *Set names.
 */
package ads.mediation

import app.ad.FullscreenAdUnit
import app.ad.InlineAdUnit
import com.android.haki.ads.adapter.empty.EmptyBannerCollapsible
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AppOpen
import com.android.haki.ads.base.Banner
import com.android.haki.ads.base.BannerAdaptive
import com.android.haki.ads.base.BannerAdaptiveRectangle
import com.android.haki.ads.base.BannerCollapsible
import com.android.haki.ads.base.Interstitial
import com.android.haki.ads.base.Native
import com.android.haki.ads.base.Rewarded

/**
 * The unit of each format in a mediation set, with the unit it falls back to. The
 * (provider, next) constructors are the *Set names of the same classes.
 */
class InterstitialFallbackUnit(unit: FullscreenAdUnit, fallback: FullscreenAdUnit?) : FullscreenFallbackUnit(unit, fallback) {
    /**
     * The cast selects the primary constructor rather than this one, and it throws
     * ClassCastException if provider is not also a FullscreenAdUnit. The same pattern repeats in
     * each class below.
     */
    constructor(provider: Interstitial, next: FullscreenAdUnit?) : this(provider as FullscreenAdUnit, next)

    override fun type() = AdType.INTERSTITIAL
}

class RewardedFallbackUnit(unit: FullscreenAdUnit, fallback: FullscreenAdUnit?) : FullscreenFallbackUnit(unit, fallback) {
    constructor(provider: Rewarded, next: FullscreenAdUnit?) : this(provider as FullscreenAdUnit, next)

    override fun type() = AdType.REWARDED
}

class AppOpenFallbackUnit(unit: FullscreenAdUnit, fallback: FullscreenAdUnit?) : FullscreenFallbackUnit(unit, fallback) {
    constructor(provider: AppOpen, next: FullscreenAdUnit?) : this(provider as FullscreenAdUnit, next)

    override fun type() = AdType.APP_OPEN
}

class BannerFallbackUnit(unit: InlineAdUnit, fallback: InlineAdUnit?) : InlineFallbackUnit(unit, fallback) {
    constructor(provider: Banner, next: InlineAdUnit?) : this(provider as InlineAdUnit, next)

    override fun type() = AdType.BANNER
}

class BannerAdaptiveFallbackUnit(unit: InlineAdUnit, fallback: InlineAdUnit?) : InlineFallbackUnit(unit, fallback) {
    constructor(provider: BannerAdaptive, next: InlineAdUnit?) : this(provider as InlineAdUnit, next)

    override fun type() = AdType.BANNER_ADAPTIVE
}

class BannerAdaptiveRectangleFallbackUnit(unit: InlineAdUnit, fallback: InlineAdUnit?) : InlineFallbackUnit(unit, fallback) {
    constructor(provider: BannerAdaptiveRectangle, next: InlineAdUnit?) : this(provider as InlineAdUnit, next)

    override fun type() = AdType.BANNER_ADAPTIVE_RECTANGLE
}

class CollapsibleBannerFallbackUnit(unit: InlineAdUnit, fallback: InlineAdUnit?) : InlineFallbackUnit(unit, fallback) {
    /**
     * The no-argument form wraps an EmptyBannerCollapsible with no fallback, so a collapsible unit
     * exists even when nothing is configured.
     */
    constructor() : this(EmptyBannerCollapsible(), null)

    constructor(provider: BannerCollapsible, next: InlineAdUnit?) : this(provider as InlineAdUnit, next)

    /**
     * Unlike its siblings, this class takes its type from the wrapped unit, so one class serves
     * both top and bottom collapsible banners. A unit that reports BANNER_COLLAPSIBLE_TOP makes
     * this report the same.
     */
    override fun type() = unit.type()
}

class NativeFallbackUnit(unit: InlineAdUnit, fallback: InlineAdUnit?) : InlineFallbackUnit(unit, fallback) {
    constructor(provider: Native, next: InlineAdUnit?) : this(provider as InlineAdUnit, next)

    override fun type() = AdType.NATIVE
}

/**
 * These are aliases only, so a *Set name and its fallback-unit class share instances and
 * constructors.
 */
typealias InterstitialSet = InterstitialFallbackUnit
typealias RewardedSet = RewardedFallbackUnit
typealias AppOpenSet = AppOpenFallbackUnit
typealias BannerSet = BannerFallbackUnit
typealias BannerAdaptiveSet = BannerAdaptiveFallbackUnit
typealias BannerAdaptiveRectangleSet = BannerAdaptiveRectangleFallbackUnit
typealias BannerCollapsibleSet = CollapsibleBannerFallbackUnit
typealias NativeSet = NativeFallbackUnit
