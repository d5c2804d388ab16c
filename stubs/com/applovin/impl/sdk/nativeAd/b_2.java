// Stand-in for an AppLovin-internal native-ad class (R8's name com.applovin.impl.sdk.nativeAd.b_2)
// whose static bridge e SwitchRunnable's last branch calls with a native ad; no public API offers
// it. Nothing in the app creates it.
package com.applovin.impl.sdk.nativeAd;

public class b_2 {

    public static void e(b_2 owner, AppLovinNativeAdImpl ad) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
