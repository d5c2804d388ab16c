/*
 * The result handed to initSdk callbacks, naming the mediation network that was started; it is
 * Admob unless set otherwise.
 */
package app.ads3

import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdkConfiguration
import com.google.android.gms.ads.initialization.InitializationStatus

class SdkState(
    val mediation: Network = Network.ADMOB,
    var initStatus: InitializationStatus? = null,
    var appLovinConfig: AppLovinSdkConfiguration? = null
)
