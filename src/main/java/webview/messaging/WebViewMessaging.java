/*
 * Wraps adding and removing web message listeners on a WebView through the androidx.webkit support
 * layer. Both listener methods first check that the WEB_MESSAGE_LISTENER feature is supported,
 * then wrap the WebView's provider in a WebViewProviderAdapter and delegate to it, and throw
 * UnsupportedOperationException when it is not. getLoadedPackageInfo separately reads the loaded
 * WebView package by reflection.
 */
package webview.messaging;

import androidx.webkit.WebViewCompat;
import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import androidx.webkit.internal.WebViewGlueCommunicator;
import androidx.webkit.internal.WebViewProviderAdapter;

import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;

/**
 * Helpers for WebView web message listeners.
 */
public abstract class WebViewMessaging {
    public static final int defaultValue;

    static {
        defaultValue = 0;
        Uri.parse("*");
        Uri.parse("");
    }

    public static void addWebMessageListener2(WebView webView, String str, Set<String> set, WebViewCompat.WebMessageListener callback) {
        ApiFeature.NoFramework feature = WebViewFeatureInternal.WEB_MESSAGE_LISTENER;
        if (feature.isSupported()) {
            WebViewProviderAdapter providerHolder = createProviderHolder(webView);
            // The listener is registered under the name str with each entry of set passed as an
            // allowed origin rule; an empty set gives an empty array.
            String[] strArr = (String[]) set.toArray(new String[0]);
            providerHolder.addWebMessageListener(str, strArr, callback);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    /** Reads the loaded WebView package through the hidden WebViewFactory class. */
    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // The method is static, so it is invoked with a null receiver; reflection exceptions
        // propagate to the caller.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", null).invoke(null, (Object[]) null);
    }

    /**
     * The provider returned for this WebView is wrapped in an adapter.
     */
    public static WebViewProviderAdapter createProviderHolder(WebView webView) {
        // A new adapter is built on each call, so add and remove each create their own wrapper
        // around the same WebView.
        WebViewProviderBoundaryInterface createWebView = WebViewGlueCommunicator.getFactory().createWebView(webView);
        return new WebViewProviderAdapter(createWebView);
    }

    public static void removeWebMessageListener2(WebView webView, String str) {
        ApiFeature.NoFramework feature = WebViewFeatureInternal.WEB_MESSAGE_LISTENER;
        if (feature.isSupported()) {
            createProviderHolder(webView).removeWebMessageListener(str);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
