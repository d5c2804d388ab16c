// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no
// registry here serves: the members the app calls, done plainly. Ads load at once with a plain
// placeholder (no "test ad" label), a fullscreen ad shows a plain placeholder screen that closes
// by tap or after one second, and a rewarded ad grants its reward when shown.
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = AdSize(320, 50)

        @JvmField
        val MEDIUM_RECTANGLE = AdSize(300, 250)

        /** A full-width banner whose height grows with the width (a sixth, between 50 and 90 dp). */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerSize(context: Context, width: Int): AdSize =
            AdSize(width, (width / 6).coerceIn(50, 90))
    }
}
