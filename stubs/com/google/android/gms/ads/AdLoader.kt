// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?,
) {
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            onLoaded?.onNativeAdLoaded(NativeAd(listener))
            listener?.onAdLoaded()
        }
    }

    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null

        fun withNativeAdOptions(options: NativeAdOptions?): Builder = this

        fun forNativeAd(onLoaded: NativeAd.OnNativeAdLoadedListener): Builder = apply { this.onLoaded = onLoaded }

        fun withAdListener(listener: AdListener): Builder = apply { this.listener = listener }

        fun build(): AdLoader = AdLoader(onLoaded, listener)
    }
}
