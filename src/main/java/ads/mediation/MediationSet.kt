/*
 * Holds one replaceable fallback unit per ad format for a single network: interstitial, rewarded,
 * app open, three banner kinds, two collapsible banner positions and native. Every slot except the
 * two collapsible banners starts as an empty-ad primary with no fallback. Equality, hashing and
 * the string form all cover the network plus all nine slots.
 */
package ads.mediation

import com.android.haki.ads.adapter.empty.EmptyAppOpen
import com.android.haki.ads.adapter.empty.EmptyBanner
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptive
import com.android.haki.ads.adapter.empty.EmptyBannerAdaptiveRectangle
import com.android.haki.ads.adapter.empty.EmptyInterstitial
import com.android.haki.ads.adapter.empty.EmptyNative
import com.android.haki.ads.adapter.empty.EmptyRewarded
import com.android.haki.ads.base.Network

/**
 * Defines mediation sequence for an ad network.
 */
class MediationSet(
        val network: Network
) {
    /**
     * Slots are var so a configured chain can replace the empty default; until that happens,
     * showing a slot goes to the empty primary and, with a null fallback, ShowCallback never shows
     * anything else.
     */
    var interstitial = InterstitialFallbackUnit(unit = EmptyInterstitial(), fallback = null)
    var rewarded = RewardedFallbackUnit(unit = EmptyRewarded(), fallback = null)
    var appOpen = AppOpenFallbackUnit(unit = EmptyAppOpen(), fallback = null)
    var banner = BannerFallbackUnit(unit = EmptyBanner(), fallback = null)
    var bannerAdaptive = BannerAdaptiveFallbackUnit(unit = EmptyBannerAdaptive(), fallback = null)
    var bannerAdaptiveRectangle = BannerAdaptiveRectangleFallbackUnit(unit = EmptyBannerAdaptiveRectangle(), fallback = null)
    /**
     * Unlike the other slots, the collapsible banners come from the no-argument constructor, and
     * both positions start as separate instances.
     */
    var bannerCollapsibleBottom = CollapsibleBannerFallbackUnit()
    var bannerCollapsibleTop = CollapsibleBannerFallbackUnit()
    var nativeAd = NativeFallbackUnit(unit = EmptyNative(), fallback = null)

    /**
     * Folds the network hash and the nine slot hashes with the usual multiply-by-31 step. Because
     * the slots are mutable, replacing one changes the hash, so a set must not be changed while it
     * is held in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = network.hashCode()
        result = 31 * result + interstitial.hashCode()
        result = 31 * result + rewarded.hashCode()
        result = 31 * result + appOpen.hashCode()
        result = 31 * result + banner.hashCode()
        result = 31 * result + bannerAdaptive.hashCode()
        result = 31 * result + bannerAdaptiveRectangle.hashCode()
        result = 31 * result + bannerCollapsibleBottom.hashCode()
        result = 31 * result + bannerCollapsibleTop.hashCode()
        result = 31 * result + nativeAd.hashCode()
        return result
    }

    /**
     * Same slot order as hashCode; each slot is compared with its own equals, and any mismatch
     * returns false at once.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediationSet) return false
        if (network != other.network) return false
        if (interstitial != other.interstitial) return false
        if (rewarded != other.rewarded) return false
        if (appOpen != other.appOpen) return false
        if (banner != other.banner) return false
        if (bannerAdaptive != other.bannerAdaptive) return false
        if (bannerAdaptiveRectangle != other.bannerAdaptiveRectangle) return false
        if (bannerCollapsibleBottom != other.bannerCollapsibleBottom) return false
        if (bannerCollapsibleTop != other.bannerCollapsibleTop) return false
        if (nativeAd != other.nativeAd) return false
        return true
    }

    /**
     * The label reads HakiMediation and the nativeAd slot is printed as native; each slot prints
     * through its own toString.
     */
    override fun toString(): String {
        return "HakiMediation(" +
                "network=" + network +
                ", interstitial=" + interstitial +
                ", rewarded=" + rewarded +
                ", appOpen=" + appOpen +
                ", banner=" + banner +
                ", bannerAdaptive=" + bannerAdaptive +
                ", bannerAdaptiveRectangle=" + bannerAdaptiveRectangle +
                ", bannerCollapsibleBottom=" + bannerCollapsibleBottom +
                ", bannerCollapsibleTop=" + bannerCollapsibleTop +
                ", native=" + nativeAd +
                ')'
    }
}
