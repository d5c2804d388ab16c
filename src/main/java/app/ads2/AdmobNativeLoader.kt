/*
 * Loads an AdMob native ad into an AdSession and later turns that session into a bound
 * NativeAdView. loadAd creates the session, stores the request on it and starts an AdLoader. On
 * success it marks the session loaded, stores the NativeAd and reports the session to the
 * callback. Load failures are left to the attached NativeAdListener. createView must run only
 * after a successful load, because it reads the NativeAd back out of the session.
 */
package app.ads2

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import app.ad.AdLoadCallback
import app.ad.AdRequest2
import app.ad.AdSession
import app.ad.NativeAdProvider
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.NativeBody
import com.android.haki.ads.base.NativeButton
import com.android.haki.ads.base.NativeIcon
import com.android.haki.ads.base.NativeMedia
import com.android.haki.ads.base.NativeTitle
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.norletor.dogtranslatorviews.R
import tracking.AdEventTracker

class AdmobNativeLoader(name: String) : BaseNativeProvider(name), NativeAdProvider {
    override fun type() = AdType.NATIVE

    override fun loadAd(request: AdRequest2, callback: AdLoadCallback) {
        val session = AdSession(this, callback)
        session.request = request
        // The request's native options shape the load, but the AdMob request itself is a default,
        // empty builder.
        AdLoader.Builder(AdEventTracker.appContext(), adUnitId).withNativeAdOptions(request.nativeAdOptions)
        .forNativeAd { nativeAd ->
            session.loaded = true
            session.ad = nativeAd
            callback.onLoadFinished(session)
        }
        .withAdListener(NativeAdListener(session, callback))
        .build().loadAd(AdRequest.Builder().build())
    }

    override fun createView(activity: Activity, session: AdSession): View {
        // Hard cast: a session whose ad is null or not a NativeAd throws here, so createView
        // depends on loadAd having succeeded.
        val ad = session.ad as NativeAd
        // Falls back to the default layout when the request, its hakiAdView or its nativeLayout is
        // null; whichever layout is used, its root must be a NativeAdView or the cast below
        // throws.
        val nativeLayoutId = session.request?.hakiAdView?.nativeLayout ?: R.layout.haki_native_id_default
        val view = LayoutInflater.from(activity).inflate(nativeLayoutId, null) as NativeAdView

        val title = view.findViewById<NativeTitle>(R.id.ad_headline)
        title?.text = ad.headline
        view.headlineView = title

        val body = view.findViewById<NativeBody>(R.id.ad_body)
        body?.apply {
            // INVISIBLE rather than GONE keeps the body's space, so a missing body does not shift
            // the other views.
            visibility = if (ad.body.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
            text = ad.body
        }
        view.bodyView = body

        // Only the call-to-action view is required; headline, body, icon and media are skipped
        // when the layout lacks them.
        val callToAction = view.findViewById<NativeButton>(R.id.ad_call_to_action)
            ?: throw Exception("R.id.ad_call_to_action not found")
        if (ad.callToAction == null) {
            callToAction.visibility = View.INVISIBLE
        } else {
            callToAction.visibility = View.VISIBLE
            callToAction.text = ad.callToAction
        }
        view.callToActionView = callToAction

        val icon = view.findViewById<NativeIcon>(R.id.ad_app_icon)
        icon?.apply {
            if (ad.icon == null) {
                // An ad without an icon gets a bundled drawable loaded through Glide instead.
                Glide.with(activity.applicationContext).load(R.drawable.ic_drawer_weather).into(this)
            } else {
                setImageDrawable(ad.icon?.drawable)
            }
        }
        view.iconView = icon

        val media = view.findViewById<NativeMedia>(R.id.ad_media)
        view.mediaView = media?.apply {
            ad.mediaContent?.let { setMediaContent(it) }
        }

        // The ad is attached only after every asset view has been assigned on the NativeAdView.
        view.setNativeAd(ad)
        // Releases the native ad once its view leaves the window.
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
            }

            // This runs on every detach, including temporary ones, and attaching again does not
            // undo it.
            override fun onViewDetachedFromWindow(v: View) {
                ad.destroy()
            }
        })
        return view
    }
}
