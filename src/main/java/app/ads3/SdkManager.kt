/*
 * Decides whether ads may be requested and starts the ad SDK for the current network. Construction
 * builds the consent host and, if consent is already on record, starts the SDK at once. Otherwise
 * requestConsent queries UMP, shows the form if needed, and then starts the SDK. Every path ends
 * in initSdk, which picks AppLovin or Admob from currentNetwork and sets the initialized flag that
 * makes later calls return straight to their callbacks.
 */
package app.ads3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import app.config.AdsEnvironment
import appcontext.appContext
import app.core.currentNetwork
import install.referrer.TimberTagDelegate
import install.referrer.debugString
import app.utils.getTestDeviceId
import app.util.DebugUtils.isDebuggable
import app.util.DebugUtils.readMetaData
import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean

class SdkManager(context: Context) {
    val log: Timber.Tree by TimberTagDelegate("SDKManager")

    val logger: Timber.Tree
        get() = log

    /**
     * This is declared before consentHost because that initializer may call initSdk, which reads
     * this flag; in the other order it would still be unset at that point.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Constructing an SdkManager with consent already on record starts the SDK with the given
     * context and an empty callback.
     */
    private val consentHost = ConsentHost(context).also { host ->
        Timber.d("Trying to consent and init sdk ads")
        host.consent.run {
            // Ads can be initialized right away when consent was given before
            if (consentInformation.canRequestAds()) {
                initSdk(context) { }
            }
        }
    }

    fun requestConsent(activity: Activity, callback: (GDPRStatus) -> Unit) {
        // Once the SDK has started, consent is not asked again and the caller gets canRequestAd
        // true.
        if (initialized.get()) return callback(GDPRStatus(canRequestAd = true, null))

        debugString("Starting to request consent", log)

        consentHost.run {
            if (consent.consentInformation.canRequestAds()) {
                log.d("Consent already approved")
                return initSdk(activity) { callback(GDPRStatus(canRequestAd = true, null)) }
            }

            // The shared end of the consent flow starts the SDK whether or not an error came back.
            // The status carries canRequestAds as read after the form, plus that error.
            val logAndInitCallback: (FormError?) -> Unit = { error ->
                log.i("Gdpr result: $error")
                initSdk(activity) { callback(GDPRStatus(consent.consentInformation.canRequestAds(), error)) }
            }

            // A failed info update skips the form. A successful one shows the form only when UMP
            // reports it is required, then continues with the form's error or null.
            val gdprStatusHandler: (FormError?) -> Unit = { error ->
                if (error != null) {
                    consent.log.e("GDPR error: ${error.errorCode}, ${error.message}")
                    logAndInitCallback(error)
                } else {
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { logAndInitCallback(it) }
                }
            }

            // In debug mode, consent debug settings with a debug geography are attached, along
            // with this device's hashed id when it is known, so the form can be tried on this
            // device.
            val params = ConsentRequestParameters.Builder().apply {
                if (AdsEnvironment.debugMode.get()) {
                    val id = getTestDeviceId(activity)
                    val consentDebugSettings =
                        ConsentDebugSettings.Builder(activity).setDebugGeography(1)
                            .apply {
                                Timber.i("Haki Device ID: $id")
                                if (id != null) addTestDeviceHashedId(id)
                            }

                    setConsentDebugSettings(consentDebugSettings.build())
                }
            }.build()


            // Two listener instances wrap the same handler, one registered for success and one for
            // failure.
            consent.consentInformation.requestConsentInfoUpdate(activity, params,
                ConsentUpdateListener(gdprStatusHandler), ConsentUpdateListener(gdprStatusHandler)
            )
        }
    }

    fun initSdk(context: Context, callback: (SdkState) -> Unit) {
        if (initialized.get()) return callback(SdkState())

        // WebView needs its own data directory in every extra process
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val processName: String = Application.getProcessName()
            // The main process is named after the package, so only extra processes get a suffix,
            // taken from their own process name.
            if (context.packageName != processName) {
                WebView.setDataDirectorySuffix(processName)
            }
        }

        val network = currentNetwork()
        debugString("Ads SDK Init: $network", log)
        when (network) {
            Network.APPLOVIN -> {
                AppLovinSdk.getInstance(context).mediationProvider = "max"
                AppLovinSdk.getInstance(context).initializeSdk { configuration ->
                    log.d("AppLovin configuration: $configuration")
                }
                // The callback runs right after initialization is started, not when the
                // configuration block above logs its result.
                callback(SdkState(Network.APPLOVIN))
                initialized.set(true)

                debugString("Applovin SDK Init Completed: AppLovinSdk.getInstance(context)", log)
            }

            else -> {
                // Test device ids are set only on a debuggable app whose TEST_ADS metadata reads
                // true. When getTestDeviceId returns null, the list holds the fixed id twice.
                if (isDebuggable(appContext()) && readMetaData(context, "com.android.haki.TEST_ADS", true)) {
                    val id = getTestDeviceId(context)
                    val testDeviceId = listOf(
                        "B3EEABB8EE11C2BE770B684D95219ECB",
                        id ?: "B3EEABB8EE11C2BE770B684D95219ECB"
                    )

                    val configuration = RequestConfiguration.Builder()
                        .setTestDeviceIds(testDeviceId).build()

                    MobileAds.setRequestConfiguration(configuration)

                    log.i("Admob setTestDeviceIds: ${configuration.testDeviceIds}")
                }

                // InitializationListener logs the adapter results later; the callback below runs
                // without waiting for them.
                MobileAds.initialize(context, InitializationListener(this))

                callback(SdkState(Network.ADMOB))
                initialized.set(true)

                debugString("Admob SDK Init Completed: MobileAds.initialize(context)", log)
            }
        }
    }

}
