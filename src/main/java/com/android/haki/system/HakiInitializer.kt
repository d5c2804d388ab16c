/*
 * Runs the app's startup work. It sets up Firebase and Timber logging, installs the global crash
 * handler and hands the application context to the config holders. Then, once per process, it
 * builds the ad manager and its parts, logs device details, registers analytics plugins and
 * lifecycle callbacks, and applies app-wide UI defaults. Shared state lives in AnalyticsHolder,
 * whose initialized flag guards that block and is set only at its end, so a throw inside leaves it
 * false and a later call reruns the whole block. The context must be the application object
 * itself.
 */
package com.android.haki.system

import app.analytics.AnalyticsLogger
import app.ads.AdsApplication
import app.ads.AnalyticsHolder
import app.ads3.AdManager
import app.ads3.AppOpenManager
import app.ads3.SdkManager
import app.callbacks2.AppUpdateEmergencyObserver
import app.config.AdDefaults
import app.config.HakiConfig
import app.config.HakiCrashHandler
import app.config.HakiEnvironment
import app.ui.flags.RemoteManager
import appcontext.AppContextHolder
import install.referrer.CrashlyticsTree
import install.referrer.InstallReferrerPlugin
import install.referrer.infoString as logInfo
import tracking.AdEventTracker
import app.util.DebugUtils
import debug.DebugEnabler
import warmup.AdsWarmup
import app.analytics.AnalyticsPluginContext
import android.app.Application
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.Initializer
import com.airbnb.epoxy.Carousel
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.ktx.messaging
import com.norletor.dogtranslatorviews.MainApplication
import timber.log.Timber

class HakiInitializer : Initializer<AnalyticsHolder> {
    override fun create(context: Context): AnalyticsHolder {
        FirebaseApp.initializeApp(context)
        // uprootAll removes any trees planted earlier, so a repeated call still leaves exactly one
        // CrashlyticsTree.
        Timber.apply {
            uprootAll()
            plant(CrashlyticsTree())
        }

        AppContextHolder.context = context.applicationContext

        // Install the global uncaught exception handler only once
        HakiCrashHandler.application = context as Application
        // If the current default handler is already HakiCrashHandler, nothing changes. Otherwise
        // the current one, possibly null, is saved as defaultHandler before HakiCrashHandler
        // replaces it, so a second call never stores HakiCrashHandler as its own defaultHandler.
        val currentHandler = Thread.getDefaultUncaughtExceptionHandler()
        if (currentHandler != null && HakiCrashHandler::class.isInstance(currentHandler)) {
            Log.e("HakiUncaughtExceptionHandler", "HakiUncaughtExceptionHandler đã được cài đặt, không làm gì thêm!")
        } else {
            HakiCrashHandler.defaultHandler = currentHandler
            Thread.setDefaultUncaughtExceptionHandler(HakiCrashHandler)
            HakiCrashHandler.application?.registerActivityLifecycleCallbacks(HakiCrashHandler)
            Log.i("HakiUncaughtExceptionHandler", "HakiUncaughtExceptionHandler đã được cài đặt.")
        }

        RemoteManager.apply { this.context = context.applicationContext }
        HakiConfig.apply { this.context = context.applicationContext }

        if (!AnalyticsHolder.initialized) {
            FirebaseApp.initializeApp(context)
            Timber.apply {
                uprootAll()
                plant(CrashlyticsTree())
            }
            logInfo("Đã khởi tạo timber và firebase!, 2 thư viện này cần tạo đầu tiên vì được dùng ở mọi nơi trong sản phẩm", AnalyticsHolder.log)

            // The cast throws ClassCastException unless the application class extends
            // AdsApplication. It must also be a MainApplication for the assignment further down.
            val application = context as AdsApplication
            logInfo("Bắt đầu khởi tạo AdManager - quản lý và phân phối quảng cáo.", AnalyticsHolder.log)
            AdsWarmup(context)
            // The ad manager is filled in order: ad config, then the SDK manager, then an
            // AppOpenManager built from that SDK manager, so sdkManager must be set before
            // appOpenManager.
            AnalyticsHolder.adManager = AdManager()
            AnalyticsHolder.adManager.adConfig = application.createAdFactory(AdDefaults)
            logInfo("Khởi tạo adFactory thành công!", AnalyticsHolder.log)
            AnalyticsHolder.adManager.sdkManager = SdkManager(context)
            logInfo("Khởi tạo SDK và GDPR Consent thành công!", AnalyticsHolder.log)
            AnalyticsHolder.adManager.appOpenManager = AppOpenManager(AnalyticsHolder.adManager.sdkManager)
            AnalyticsHolder.adManager.appOpenManager.skipNext = true
            AnalyticsLogger.subscribers.add(AnalyticsPluginContext.subscriber)

            // Each value is sent as a labeled string. For example, with SDK_INT 34,
            // custom_value_08 holds "SDK_INT: 34", so even numeric fields arrive as text.
            val builder = ParametersBuilder()
            builder.param("custom_value_01", "IS_EMULATOR: ${DebugUtils.isEmulator(AdEventTracker.buildInfo())}")
            builder.param("custom_value_02", "BRAND: ${Build.BRAND}")
            builder.param("custom_value_03", "DEVICE: ${Build.DEVICE}")
            builder.param("custom_value_04", "FINGERPRINT: ${Build.FINGERPRINT}")
            builder.param("custom_value_05", "MODEL: ${Build.MODEL}")
            builder.param("custom_value_06", "MANUFACTURER: ${Build.MANUFACTURER}")
            builder.param("custom_value_07", "PRODUCT: ${Build.PRODUCT}")
            builder.param("custom_value_08", "SDK_INT: ${Build.VERSION.SDK_INT}") // int
            builder.param("custom_value_09", "RELEASE: ${Build.VERSION.RELEASE}")
            builder.param("custom_value_10", "HARDWARE: ${Build.HARDWARE}")
            builder.param("custom_value_11", "HOST: ${Build.HOST}")
            builder.param("custom_value_12", "ID: ${Build.ID}")
            AnalyticsLogger.logEvent("hk_device_info", null, builder.bundle)

            // All three plugins are added before subscriber.start receives the application. The
            // subscriber itself was added to AnalyticsLogger's subscribers earlier.
            AnalyticsPluginContext.addPlugin(AnalyticsHolder.adManager.appOpenManager)
            logInfo("Khởi tạo AppOpenManager thành công!", AnalyticsHolder.log)
            logInfo("Khởi tạo AdManager thành công!", AnalyticsHolder.log)
            AnalyticsPluginContext.addPlugin(InstallReferrerPlugin())
            AnalyticsPluginContext.addPlugin(AppUpdateEmergencyObserver())
            AnalyticsPluginContext.subscriber.start(application)
            // Enable debug mode
            if (HakiEnvironment.initialized.get()) {
                DebugEnabler.enable(context)
                Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
            } else if (DebugUtils.isDebuggable(context)) {
                HakiEnvironment.initialized.set(true)
                HakiEnvironment.log.i("context.isDebuggable -> true")
                DebugEnabler.enable(context)
                Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
            }
            // Putting the literal first makes a missing (null) setting compare false instead of
            // throwing, and only the exact string "true" disables ads.
            if ("true" == Settings.System.getString(context.contentResolver, "firebase.test.lab")) {
                AnalyticsHolder.adManager.enabled = false
                logInfo("HakiAdManager is running in TestLab", AnalyticsHolder.log)
            }
            // Add GlobalActivityLifecycleCallbacks
            application.registerActivityLifecycleCallbacks(AnalyticsPluginContext.subscriber)
            // The same subscriber follows each activity's lifecycle and the lifecycle of the whole
            // process.
            ProcessLifecycleOwner.get().lifecycle.addObserver(AnalyticsPluginContext.subscriber)
            MainApplication.instance = application as MainApplication
            // Always use the light theme
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            // Passing null leaves carousels with no snap helper unless one is set on a carousel
            // itself.
            Carousel.setDefaultGlobalSnapHelperFactory(null)
            // The topic subscription completes asynchronously, and its result is ignored.
            Firebase.messaging.subscribeToTopic("all-users").addOnCompleteListener { }
            AnalyticsHolder.initialized = true
        }

        return AnalyticsHolder
    }

    /**
     * Declares no androidx.startup dependencies, so nothing has to run before create.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
