/*
 * Builds the app's ad mediation setup and stores the application context for other code.
 * createAdFactory makes one MediationSet per network, AdMob first and then AppLovin. It fills each
 * ad-format slot with a provider from MediationFactory.factory.createAd, links the banner-variant
 * slots to that network's plain banner set through next, and wraps the list in a new
 * MediationFactory. AdMob ids switch to hard-coded literals in debug mode, while AppLovin ids
 * always come from the AdDefaults argument. createFactory is a second entry point to the same
 * build.
 */
package app.ads

import android.app.Application
import app.config.AdDefaults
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
import app.util.DebugUtils
import install.referrer.TimberTagDelegate
import install.referrer.debugString
import install.referrer.infoString
import install.referrer.verboseString
import ads.mediation.AppOpenSet
import ads.mediation.BannerAdaptiveRectangleSet
import ads.mediation.BannerAdaptiveSet
import ads.mediation.BannerCollapsibleSet
import ads.mediation.BannerSet
import ads.mediation.InterstitialSet
import ads.mediation.MediationFactory
import ads.mediation.MediationSet
import ads.mediation.NativeSet
import ads.mediation.RewardedSet
import timber.log.Timber
import tracking.AdEventTracker
import appcontext.AppContextHolder as ViewFinder

abstract class AdsApplication : Application() {
    /**
     * Timber tree from TimberTagDelegate with the tag "HakiApplication"; every log call in
     * createAdFactory writes through it.
     */
    val log: Timber.Tree by TimberTagDelegate("HakiApplication")

    override fun onCreate() {
        super.onCreate()
        // Application.onCreate runs before any activity is created, so code that reads
        // ViewFinder.context later in the process finds the application-wide context.
        ViewFinder.context = applicationContext
    }

    /**
     * Each call builds a fresh list and a new MediationFactory; nothing is kept on this class
     * between calls.
     */
    fun createAdFactory(networkConfig: AdDefaults): MediationFactory {
        infoString("Bắt đầu tạo adFactory default từ AndroidManifest va Remote Config", log)
        //tạo các AdManager mặc định
        val adManagers = mutableListOf<MediationSet>()
        // Debug mode needs both checks to be true: a debug build as judged from the current
        // tracker, and the com.android.haki.TEST_ADS flag read by DebugUtils.readFlag with true as
        // its third argument. When either is false, every AdMob slot takes its id from
        // networkConfig.
        val isDebugMode = DebugUtils.isDebugBuild(AdEventTracker.current()) &&
                DebugUtils.readFlag(this, "com.android.haki.TEST_ADS", true)
        /**
         * admob
         */
        val admob = MediationSet(Network.ADMOB)
        // Every slot follows this pattern: createAd returns a general ad object that is cast to
        // the slot's type, so a mismatch between AdType and the cast throws ClassCastException and
        // aborts the whole build. next is null here, unlike the banner variants below, which point
        // at the plain banner set.
        admob.interstitial = InterstitialSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.INTERSTITIAL,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/1033173712" else networkConfig.adMobInterstitial,
            ) as Interstitial,
            next = null
        )
        admob.rewarded = RewardedSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.REWARDED,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/5224354917" else networkConfig.adMobRewarded,
            ) as Rewarded,
            next = null
        )
        admob.appOpen = AppOpenSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.APP_OPEN,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/9257395921" else networkConfig.adMobAppOpen,
            ) as AppOpen,
            next = null
        )
        // The plain banner must be assigned before the four banner variants below, because they
        // read admob.banner as their next; moving this assignment below them would change what
        // they link to.
        admob.banner = BannerSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.BANNER,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/6300978111" else networkConfig.adMobBanner,
            ) as Banner,
            next = null
        )

        // The adaptive set holds the BANNER_ADAPTIVE provider, and its next is the same BannerSet
        // object built above, so all four variants share one next instance.
        admob.bannerAdaptive = BannerAdaptiveSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.BANNER_ADAPTIVE,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/9214589741" else networkConfig.adMobBannerAdaptive,
            ) as BannerAdaptive,
            next = admob.banner
        )

        // Uses the same debug literal and the same adMobBannerAdaptive field as the adaptive set;
        // only the AdType differs.
        admob.bannerAdaptiveRectangle = BannerAdaptiveRectangleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.BANNER_ADAPTIVE_RECTANGLE,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/9214589741" else networkConfig.adMobBannerAdaptive,
            ) as BannerAdaptiveRectangle,
            next = admob.banner
        )

        // Bottom and top collapsible banners share one id, both in debug mode and from
        // adMobBannerCollapsible; they differ only in AdType.
        admob.bannerCollapsibleBottom = BannerCollapsibleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.BANNER_COLLAPSIBLE_BOTTOM,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/2014213617" else networkConfig.adMobBannerCollapsible,
            ) as BannerCollapsible,
            next = admob.banner
        )

        admob.bannerCollapsibleTop = BannerCollapsibleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.BANNER_COLLAPSIBLE_TOP,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/2014213617" else networkConfig.adMobBannerCollapsible,
            ) as BannerCollapsible,
            next = admob.banner
        )
        admob.nativeAd = NativeSet(
            provider = MediationFactory.factory.createAd(
                network = Network.ADMOB,
                type = AdType.NATIVE,
                id = if (isDebugMode) "ca-app-pub-3940256099942544/2247696110" else networkConfig.adMobNative,
            ) as Native,
            next = null
        )
        // Added first, so adManagers.first() in the verbose log prints this set, and AdMob sits at
        // index 0 of the list given to MediationFactory.
        adManagers.add(admob)
        debugString("Tạo AdFactory admob thành công", log)
        verboseString("Tạo AdFactory admob thành công ${adManagers.first()}", log)

        /**
         * applovin
         */

        val applovin = MediationSet(Network.APPLOVIN)
        // AppLovin slots use the same types and next links as AdMob, but their ids always come
        // from networkConfig; isDebugMode is not read here.
        applovin.interstitial = InterstitialSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.INTERSTITIAL,
                id = networkConfig.appLovinInterstitial
            ) as Interstitial,
            next = null
        )
        applovin.rewarded = RewardedSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.REWARDED,
                id = networkConfig.appLovinRewarded,
            ) as Rewarded,
            next = null
        )
        applovin.appOpen = AppOpenSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.APP_OPEN,
                id = networkConfig.appLovinAppOpen,
            ) as AppOpen,
            next = null
        )
        applovin.banner = BannerSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.BANNER,
                id = networkConfig.appLovinBanner,
            ) as Banner,
            next = null
        )

        // Like the AdMob variants, this set and the three after it link to applovin.banner, so the
        // plain banner must be assigned before them.
        applovin.bannerAdaptive = BannerAdaptiveSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.BANNER_ADAPTIVE,
                id = networkConfig.appLovinBannerAdaptive,
            ) as BannerAdaptive,
            next = applovin.banner
        )

        // Shares appLovinBannerAdaptive with the adaptive set above.
        applovin.bannerAdaptiveRectangle = BannerAdaptiveRectangleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.BANNER_ADAPTIVE_RECTANGLE,
                id = networkConfig.appLovinBannerAdaptive,
            ) as BannerAdaptiveRectangle,
            next = applovin.banner
        )

        applovin.bannerCollapsibleBottom = BannerCollapsibleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.BANNER_COLLAPSIBLE_BOTTOM,
                id = networkConfig.appLovinBannerCollapsible,
            ) as BannerCollapsible,
            next = applovin.banner
        )

        applovin.bannerCollapsibleTop = BannerCollapsibleSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.BANNER_COLLAPSIBLE_TOP,
                id = networkConfig.appLovinBannerCollapsible,
            ) as BannerCollapsible,
            next = applovin.banner
        )

        applovin.nativeAd = NativeSet(
            provider = MediationFactory.factory.createAd(
                network = Network.APPLOVIN,
                type = AdType.NATIVE,
                id = networkConfig.appLovinNative,
            ) as Native,
            next = null
        )
        adManagers.add(applovin)
        debugString("Tạo AdFactory applovin thành công", log)
        // last() returns the AppLovin set because it was appended after AdMob.
        verboseString("Tạo AdFactory applovin thành công ${adManagers.last()}", log)
        // The new factory receives the list with AdMob at index 0 and AppLovin at index 1.
        return MediationFactory(adManagers)
    }

    /**
     * Delegates to createAdFactory with the same config, so each call also returns a fresh
     * factory.
     */
    fun createFactory(networkConfig: AdDefaults): MediationFactory = createAdFactory(networkConfig)
}
