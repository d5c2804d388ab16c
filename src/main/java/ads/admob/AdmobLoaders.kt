/*
 * Loads and shows AdMob ads behind the app's provider interfaces. Each loadAd creates a fresh
 * AdSession for the loader and callback and records the request on it. The fullscreen loaders
 * report the outcome through admobLoaded or admobLoadFailed, and show later reads the stored ad
 * back from the session. Banners instead build their AdView during the load, store it as
 * session.ad and return that same view from createView. The banner subclasses change only the type
 * they report and the ad size.
 */
package ads.admob

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.ad.AdFailureReason
import app.ad.AdLoadCallback
import app.ad.AdRequest
import app.ad.AdSession
import app.ad.AppOpenProvider
import app.ad.BannerProvider
import app.ad.InterstitialProvider
import app.ad.PaidEventListener
import app.ads2.FullScreenListener
import app.ads2.NativeAdListener
import appcontext.appContext
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.AdapterError
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback

/**
 * Marks a failed AdMob load on the session (code 3 is no fill) and reports it.
 */
internal fun AdSession.admobLoadFailed(error: LoadAdError, callback: AdLoadCallback) {
    // Only code 3 counts as no fill, and any other code counts as a load failure: code 3 gives
    // NETWORK_NO_FILL, while code 0 gives NETWORK_LOAD_FAILED.
    failureReason = if (error.code == 3) AdFailureReason.NETWORK_NO_FILL else AdFailureReason.NETWORK_LOAD_FAILED
    this.error = AdapterError.AdmobError(error.message, error)
    callback.onLoadFinished(this)
}

/**
 * Marks a loaded AdMob ad on the session and reports it.
 */
internal fun AdSession.admobLoaded(ad: Any, callback: AdLoadCallback) {
    // The flag and the ad are set before onLoadFinished, so the callback receives a session that
    // is already complete.
    loaded = true
    this.ad = ad
    callback.onLoadFinished(this)
}

class AdmobInterstitialLoader(unitId: String) : AdmobFullscreenLoader(unitId), InterstitialProvider {
    override fun type() = AdType.INTERSTITIAL

    override fun loadAd(request: AdRequest, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        // The request is stored before the load starts, so the session passed to onLoadFinished
        // carries it in both the success and failure paths.
        session.request = request
        InterstitialAd.load(appContext(), adUnitId, com.google.android.gms.ads.AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(ad: InterstitialAd) = session.admobLoaded(ad, callback)

                override fun onAdFailedToLoad(adError: LoadAdError) = session.admobLoadFailed(adError, callback)
            })
    }

    /**
     * Does nothing if session.ad is not an InterstitialAd, for example after a failed load. The
     * listeners are attached before show, so the events of this show reach the session.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? InterstitialAd)?.let { ad ->
            ad.fullScreenContentCallback = FullScreenListener(session)
            ad.onPaidEventListener = PaidEventListener(session)
            ad.show(activity)
        }
    }
}

class AdmobAppOpenLoader(unitId: String) : AdmobFullscreenLoader(unitId), AppOpenProvider {
    override fun type() = AdType.APP_OPEN

    override fun loadAd(request: AdRequest, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        session.request = request
        AppOpenAd.load(appContext(), adUnitId, com.google.android.gms.ads.AdRequest.Builder().build(),
            object : AppOpenAdLoadCallback() {
                override fun onAdLoaded(ad: AppOpenAd) = session.admobLoaded(ad, callback)

                override fun onAdFailedToLoad(adError: LoadAdError) = session.admobLoadFailed(adError, callback)
            })
    }

    /**
     * Same contract as the interstitial show, but for an AppOpenAd.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.ad as? AppOpenAd)?.let { ad ->
            ad.fullScreenContentCallback = FullScreenListener(session)
            ad.onPaidEventListener = PaidEventListener(session)
            ad.show(activity)
        }
    }
}

/**
 * AdMob banner: the view is made at load time in the requesting screen's activity.
 */
open class AdmobBannerLoader(unitId: String) : AdmobInlineLoader(unitId), BannerProvider {
    override fun type() = AdType.BANNER

    /**
     * Size hook for the subclasses, called once per load with the context that the AdView is built
     * in.
     */
    open fun adSize(context: Context): AdSize = AdSize.BANNER

    override fun loadAd(request: AdRequest, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        session.request = request
        // Falls back to the application context when the request has no view.
        val context = request.view?.context ?: appContext()
        val adView = AdView(context)
        adView.setAdSize(adSize(context))
        adView.adUnitId = adUnitId
        adView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        // Unlike the fullscreen loaders, this path never calls admobLoaded, so the load outcome
        // reaches the callback only through this listener.
        adView.adListener = NativeAdListener(session, callback)
        adView.onPaidEventListener = PaidEventListener(session)
        // session.ad is set before loadAd starts, so createView can hand out the view while it is
        // still loading.
        session.ad = adView
        adView.loadAd(com.google.android.gms.ads.AdRequest.Builder().build())
    }

    /**
     * Throws if session.ad is null or not a View, for example when the session came from a
     * fullscreen loader.
     */
    override fun createView(activity: Activity, session: AdSession): View = session.ad as View
}

class AdmobAdaptiveBannerLoader(unitId: String) : AdmobBannerLoader(unitId) {
    override fun type() = AdType.BANNER_ADAPTIVE

    override fun adSize(context: Context): AdSize {
        val metrics = context.resources.displayMetrics
        // Width in dp is pixels divided by density, truncated: 1080 px at density 2.75 gives
        // 392.7, which becomes 392 dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerSize(context, (metrics.widthPixels / metrics.density).toInt())
    }
}

class AdmobAdaptiveRectangleBannerLoader(unitId: String) : AdmobBannerLoader(unitId) {
    override fun type() = AdType.BANNER_ADAPTIVE_RECTANGLE

    override fun adSize(context: Context): AdSize = AdSize.MEDIUM_RECTANGLE
}

/**
 * A collapsible banner, at the top or bottom as [adType] says.
 */
class AdmobCollapsibleBannerLoader(unitId: String, private val adType: AdType) : AdmobBannerLoader(unitId) {
    /**
     * Reports whichever type it was built with, but loads as a plain banner at AdSize.BANNER,
     * because no collapsible setting is added here.
     */
    override fun type() = adType
}
