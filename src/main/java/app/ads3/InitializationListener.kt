/*
 * When MobileAds finishes initializing, logs one debug line per mediation adapter through the
 * owning SdkManager's logger. Each line gives the adapter's class name, state, latency in
 * milliseconds and description.
 */
package app.ads3

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class InitializationListener(private val sdkManager: SdkManager) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        initializationStatus.adapterStatusMap.forEach {
            val className = it.key
            val status = it.value

            val description = status.description
            val latency = status.latency
            val state = status.initializationState.name

            sdkManager.log.d("Admob \"$className\" with \"$state\" | ${latency}ms:$description")
        }
    }
}
