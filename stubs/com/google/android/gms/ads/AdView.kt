// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView

/**
 * A banner: it loads a plain placeholder of its size, and reports its impression once attached.
 */
class AdView(context: Context) : FrameLayout(context) {
    private var size: AdSize = AdSize.BANNER
    private var impressed = false
    var adUnitId: String = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null

    fun setAdSize(size: AdSize) {
        this.size = size
    }

    fun getAdSize(): AdSize = size

    fun loadAd(request: AdRequest) {
        StandInLoads.report(adUnitId, {
            removeAllViews()
            addView(StandInAdView.placeholder(context, "Ad"), LayoutParams(LayoutParams.MATCH_PARENT, dp(size.height)))
            adListener?.onAdLoaded()
            if (isAttachedToWindow) reportImpression()
        }) { adListener?.onAdFailedToLoad(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (childCount > 0) reportImpression()
    }

    private fun reportImpression() {
        if (impressed) return
        impressed = true
        adListener?.onAdImpression()
        onPaidEventListener?.onPaidEvent(AdValue(0L, "USD"))
    }

    private fun dp(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()
}

internal object StandInAdView {
    /** A solid panel with one word on it. */
    fun placeholder(context: Context, word: String): TextView = TextView(context).apply {
        text = word
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setBackgroundColor(Color.rgb(0x37, 0x47, 0x4F))
    }
}
