/*
 * Builds and memoizes ad loaders: the network picks the loader family (AdMob loaders or AppLovin
 * adapters) and the ad type picks the class within it. Each result is stored in the shared AdCache
 * under a key built from network, type and unit id, so a repeated request for the same triple
 * returns the same instance. A null unit id short-circuits to the type's empty ad, and that result
 * is not cached.
 */
package ads.mediation

import ads.admob.AdmobAdaptiveBannerLoader
import ads.admob.AdmobAdaptiveRectangleBannerLoader
import ads.admob.AdmobAppOpenLoader
import ads.admob.AdmobBannerLoader
import ads.admob.AdmobCollapsibleBannerLoader
import ads.admob.AdmobInterstitialLoader
import app.ads2.AdmobNativeLoader
import app.ads2.AdmobRewardedLoader
import ads.applovin.AdaptiveBannerAdapter
import ads.applovin.AdaptiveRectangleBannerAdapter
import ads.applovin.AppOpenAdapter
import ads.applovin.BannerAdapter
import ads.applovin.CollapsibleBannerAdapter
import ads.applovin.InterstitialAdapter
import ads.applovin.NativeAdapter
import ads.applovin.RewardedAdapter
import app.ad.AdShowRequest
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network

class AdFactory {

    private val log by AdCache.logDelegate

    fun createAd(
            network: Network,
            adType: AdType,
            unitId: String?
    ): AdShowRequest {
        log.d("create ad $network $adType $unitId")
        // Checked before the cache lookup, so a null id never produces a key or a cache entry;
        // each call gets whatever adType.emptyAd() returns.
        if (unitId == null) {
            log.e("unitId is null")
            return adType.emptyAd()
        }
        // Joins the string forms of network, type and unit id with underscores, so one unit id
        // used under another network or ad type gets its own entry and its own loader.
        val key = "${network}_${adType}_${unitId}"
        val cachedAd = AdCache.ads[key]
        // A hit returns the stored instance as is, so callers share loader objects and any state
        // they hold.
        if (cachedAd != null) {
            return cachedAd
        }
        val ad = when (network) {
            Network.ADMOB -> when (adType) {
                AdType.BANNER -> AdmobBannerLoader(unitId)
                AdType.BANNER_ADAPTIVE -> AdmobAdaptiveBannerLoader(unitId)
                // Both collapsible positions use one AdMob loader class, which also receives
                // adType so it can tell top from bottom; the AppLovin branch below passes only the
                // unit id.
                AdType.BANNER_COLLAPSIBLE_TOP,
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> AdmobCollapsibleBannerLoader(unitId, adType)
                AdType.BANNER_ADAPTIVE_RECTANGLE -> AdmobAdaptiveRectangleBannerLoader(unitId)
                AdType.NATIVE -> AdmobNativeLoader(unitId)
                AdType.INTERSTITIAL -> AdmobInterstitialLoader(unitId)
                AdType.APP_OPEN -> AdmobAppOpenLoader(unitId)
                AdType.REWARDED -> AdmobRewardedLoader(unitId)
                AdType.EMPTY -> adType.emptyAd()
            }
            Network.APPLOVIN -> when (adType) {
                AdType.BANNER -> BannerAdapter(unitId)
                AdType.BANNER_ADAPTIVE -> AdaptiveBannerAdapter(unitId)
                AdType.BANNER_COLLAPSIBLE_TOP,
                AdType.BANNER_COLLAPSIBLE_BOTTOM -> CollapsibleBannerAdapter(unitId)
                AdType.BANNER_ADAPTIVE_RECTANGLE -> AdaptiveRectangleBannerAdapter(unitId)
                AdType.NATIVE -> NativeAdapter(unitId)
                AdType.INTERSTITIAL -> InterstitialAdapter(unitId)
                AdType.APP_OPEN -> AppOpenAdapter(unitId)
                AdType.REWARDED -> RewardedAdapter(unitId)
                AdType.EMPTY -> adType.emptyAd()
            }
        }
        // Stored for every branch, including the empty ad returned for AdType.EMPTY, so later
        // EMPTY requests with the same unit id get that same object.
        AdCache.ads[key] = ad
        return ad
    }
}
