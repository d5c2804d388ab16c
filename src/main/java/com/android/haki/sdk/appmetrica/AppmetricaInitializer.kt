/*
 * Activates the AppMetrica analytics SDK at startup, after HakiInitializer. The API key comes from
 * manifest meta-data, and a build that is not debuggable ends the process when the key is empty.
 * The config turns location tracking and SDK logs on and turns ANR, crash and native crash
 * reporting off. After activation, activity auto-tracking is enabled, an ad revenue callback is
 * registered and a debug panel handler is added. Exceptions are logged, not rethrown.
 */
package com.android.haki.sdk.appmetrica

import app.analytics.AnalyticsPluginContext
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import app.callbacks2.LambdaHandler
import app.debugpanel.DebugSection
import callback.AnalyticsInitCallback
import com.android.haki.system.HakiInitializer
import debug.DebugPanelHandlers
import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaConfig
import kotlin.system.exitProcess
import install.referrer.TimberTagDelegate
import app.util.DebugUtils

class AppmetricaInitializer : Initializer<Unit> {

    val log by TimberTagDelegate("AppmetricaInitializer")

    override fun create(context: Context) {
        log.i("Bắt đầu khởi tạo AppMetrica SDK")

        try {
            // Read API Key from AndroidManifest.xml meta-data
            val appmetricaApiKey = DebugUtils.getMetaData(context, "com.appmetrica.sdk.apiKey", "")

            // In a debuggable build execution continues and activate is still called with the
            // empty key.
            if (appmetricaApiKey.isEmpty()) {
                log.e("Lỗi: Không tìm thấy com.appmetrica.sdk.apiKey trong AndroidManifest.xml")
                if (DebugUtils.isDebuggable(context)) {
                    // Debug mode: log error but don't crash
                } else {
                    log.e("Đang thoát ứng dụng do thiếu cấu hình API Key")
                    // exitProcess(1) ends the whole app process during startup, before any
                    // activity appears.
                    exitProcess(1)
                }
            } else {
                // Only the first five characters are logged, so the key "abcdef123" shows as
                // "abcde*****".
                log.i("Đã tìm thấy API Key: ${appmetricaApiKey.take(5)}*****")
            }

            // Cấu hình chi tiết cho AppMetrica
            val configBuilder = AppMetricaConfig.newConfigBuilder(appmetricaApiKey)
                .withLocationTracking(true)
                .withAnrMonitoring(false)
                .withCrashReporting(false)

            // Both of these settings are made on the same builder before build() is called.
            configBuilder.withNativeCrashReporting(false)

            configBuilder.withLogs()

            // Khởi tạo AppMetrica với cấu hình đã xây dựng
            AppMetrica.activate(context, configBuilder.build())

            // Bật activity auto tracking
            AppMetrica.enableActivityAutoTracking(context as Application)

            log.i("AppMetrica SDK đã được khởi tạo thành công")

            // The callback gets this initializer and the context. The debug handler added below
            // builds a DebugSection each time it is invoked.
            log.i("Đăng ký theo dõi doanh thu quảng cáo")

            // Set analytics callback để track ad revenue
            AnalyticsPluginContext.registerCallback(
                AnalyticsInitCallback(this, context)
            )

            // Đăng ký debug panel handler cho AppMetrica
            DebugPanelHandlers.handlers.add { context ->
                LambdaHandler(this, 21)(context) as DebugSection

            }

        } catch (e: Exception) {
            // A failed cast of context to Application also lands here, and create() still returns
            // normally.
            log.e("Lỗi khởi tạo AppMetrica: ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * This ensures HakiInitializer is created before AppMetrica is activated.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return listOf(HakiInitializer::class.java)
    }
}
