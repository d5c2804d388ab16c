package webview.messaging;

import bridge.BoundaryHolder;
import bridge.FeatureFlag;
import bridge.ProviderFactoryHolder;

import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.facebook.ads.internal.dynamicloading.f_2;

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

    /**
     * This runs only when WEB_MESSAGE_LISTENER reports support, and otherwise throws
     * UnsupportedOperationException. The callback is wrapped in a holder before it is handed to
     * the provider.
     */
    public static void addWebMessageListener2(WebView webView, String str, Set<String> set, MessageCallback callback) {
        FeatureFlag feature = FeatureFlag.WEB_MESSAGE_LISTENER;
        if (feature.isSupported()) {
            BoundaryHolder providerHolder = createProviderHolder(webView);
            // The origin rules are copied from the set in its iteration order.
            String[] strArr = (String[]) set.toArray(new String[0]);
            BoundaryHolder callbackHolder = new BoundaryHolder(0, false);
            callbackHolder.value = callback;
            f_2 listener = new f_2(callbackHolder, 1);
            ((WebViewProviderBoundaryInterface) providerHolder.value).addWebMessageListener(str, strArr, listener);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }

    /** Reads the loaded WebView package through the hidden WebViewFactory class. */
    public static PackageInfo getLoadedPackageInfo() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // This calls a static method on a hidden platform class by reflection. If the class or
        // method is absent, the checked exceptions reach the caller.
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo", null).invoke(null, (Object[]) null);
    }

    /**
     * The provider returned for this WebView is wrapped in a holder of kind 3.
     */
    public static BoundaryHolder createProviderHolder(WebView webView) {
        WebViewProviderBoundaryInterface createWebView = ProviderFactoryHolder.factory.createWebView(webView);
        BoundaryHolder holder = new BoundaryHolder(3, false);
        holder.value = createWebView;
        return holder;
    }

    /**
     * str must be the name used when the listener was added. This has the same feature check and
     * exception as adding.
     */
    public static void removeWebMessageListener2(WebView webView, String str) {
        FeatureFlag feature = FeatureFlag.WEB_MESSAGE_LISTENER;
        if (feature.isSupported()) {
            ((WebViewProviderBoundaryInterface) createProviderHolder(webView).value).removeWebMessageListener(str);
            return;
        }
        throw new UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK");
    }
}
