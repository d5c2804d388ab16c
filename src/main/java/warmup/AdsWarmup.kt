package warmup

import android.content.Context
import android.webkit.WebSettings
import timber.log.Timber

/**
 * Loads the WebView provider in the background before the ad SDKs start, so that the first ad
 * does not pay for it.
 */
class AdsWarmup(context: Context) {
    init {
        val appContext = context.applicationContext
        Thread {
            try {
                WebSettings.getDefaultUserAgent(appContext)
            } catch (e: Throwable) {
                Timber.w(e, "WebView warm-up failed")
            }
        }.start()
    }
}
