/*
 * Loads MAX native ads and renders them into a layout. load only creates a MaxNativeAdLoader with
 * revenue and native listeners; NativeListener later puts the ad and the loader into the session.
 * createView reads both back, binds the layout's view ids, renders the ad, reports shown on attach
 * and destroys the ad on detach.
 */
package ads.applovin

import android.app.Activity
import android.view.View
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.NativeAdProvider
import app.ad.PaidEventListener
import com.android.haki.ads.base.AdType
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import tracking.AdEventTracker
import androidx.core.view.doOnAttach as bind
import com.norletor.dogtranslatorviews.R

internal class NativeAdapter(
    adUnitId: String,
) : ViewAdapterBase(adUnitId), NativeAdProvider {

    override fun type() = AdType.NATIVE

    override fun load(
        adRequest: AdRequest2,
        callback: AdLoadCallback,
    ) {
        val session = AdSession(provider = this, callback = callback).apply {
            this.adRequest = adRequest
        }
        val context = AdEventTracker.adsApplication
        val loader = MaxNativeAdLoader(adUnitId, context)

        loader.setRevenueListener(PaidEventListener(session))
        loader.setNativeAdListener(NativeListener(session, loader, callback))
        loader.loadAd()
    }

    override fun createView(activity: Activity, session: AdSession): View {
        // This key is set only by NativeListener on a successful load, so calling createView
        // before that throws at this cast.
        val loader = session.extras["nativeAdLoader"] as MaxNativeAdLoader
        val ad = session.ad as MaxAd

        // The request's nativeLayout is used when present; the built-in layout covers a null
        // adView or nativeLayout.
        val builder = MaxNativeAdViewBinder.Builder(
            session.adRequest?.adView?.nativeLayout ?: R.layout.native_app_l_installed
        )
            .setTitleTextViewId(R.id.na_i_title)
            .setBodyTextViewId(R.id.na_i_description)
            .setIconImageViewId(R.id.na_il_icon)
            .setMediaContentViewGroupId(R.id.na_il_media)
            .setOptionsContentViewGroupId(R.id.na_il_options)
            .setCallToActionButtonId(R.id.na_i_cta)

        val adView = MaxNativeAdView(builder.build(), activity)

        adView.renderCustomNativeAdView(ad.getNativeAd())
        loader.render(adView, ad)
        // ViewClickHandler with type 0 reports onShown once the view is attached.
        adView.bind(ViewClickHandler(session, 0))
        adView.addOnAttachStateChangeListener(
            object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                }

                // The loaded ad is released through its loader as soon as the view leaves the
                // window.
                override fun onViewDetachedFromWindow(v: View) {
                    loader.destroy(ad)
                }
            }
        )
        return adView
    }
}
