package app.debugpanel

import android.content.Context
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds

/**
 * Opens an ad network's own inspector: mode 0 the AdMob ad inspector, any other mode the AppLovin
 * mediation debugger.
 */
class InspectorAction(val context: Context, val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> MobileAds.openAdInspector(context) { }
            else -> AppLovinSdk.getInstance(context).showMediationDebugger()
        }
    }
}

typealias OpenInspectorAction = InspectorAction
