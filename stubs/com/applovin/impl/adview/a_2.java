// Stand-in for AppLovin's internal ad-view controller (R8's name com.applovin.impl.adview.a_2):
// SwitchRunnable's branches 26-28 call its static bridges a (a touch), t (a web view) and n (an ad),
// which are AppLovin-internal and offered by no public API. Nothing in the app creates it.
package com.applovin.impl.adview;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.sdk.AppLovinAd;

public class a_2 {

    public static void a(a_2 controller, MotionEvent event) {
        throw new UnsupportedOperationException("not part of this app");
    }

    public static void t(a_2 controller, WebView webView) {
        throw new UnsupportedOperationException("not part of this app");
    }

    public static void n(a_2 controller, AppLovinAd ad) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
