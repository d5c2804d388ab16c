// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullscreenStandIn
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.StandInLoads

class AppOpenAd private constructor(val adUnitId: String) {
    private val standIn = FullscreenStandIn()
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null

    fun show(activity: Activity) = standIn.show(activity, fullScreenContentCallback, onPaidEventListener)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) {
            StandInLoads.report(adUnitId, { callback.onAdLoaded(AppOpenAd(adUnitId)) }) { callback.onAdFailedToLoad(it) }
        }
    }
}
