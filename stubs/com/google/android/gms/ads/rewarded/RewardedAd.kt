// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdapterResponseInfo
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.FullscreenStandIn
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.StandInLoads

class RewardedAd private constructor(val adUnitId: String) {
    private val standIn = FullscreenStandIn()
    var fullScreenContentCallback: FullScreenContentCallback? = null
    var onPaidEventListener: OnPaidEventListener? = null
    val responseInfo = ResponseInfo(AdapterResponseInfo("AdMob"))

    /** Shows the ad; the reward is granted once it is on screen. */
    fun show(activity: Activity, listener: OnUserEarnedRewardListener) {
        standIn.show(activity, fullScreenContentCallback, onPaidEventListener) {
            listener.onUserEarnedReward(RewardItem(1, "reward"))
        }
    }

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: RewardedAdLoadCallback) {
            StandInLoads.report(adUnitId, { callback.onAdLoaded(RewardedAd(adUnitId)) }) { callback.onAdFailedToLoad(it) }
        }
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

class RewardItem(val amount: Int, val type: String) {
    override fun toString(): String = "RewardItem($amount $type)"
}
