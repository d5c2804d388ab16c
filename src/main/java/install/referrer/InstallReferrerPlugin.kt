package install.referrer

import android.app.Application
import app.ui.flags.BooleanRemote
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.analytics.AnalyticsPluginListener
import timber.log.Timber

/**
 * Install referrer tracker plugin. It reports the install referrer to analytics until one report succeeded.
 */
class InstallReferrerPlugin : AnalyticsPluginListener {

    /**
     * This is stored through BooleanRemote under this key, defaulting to false until a referrer
     * was logged.
     */
    internal var isInstallReferrerStarted: Boolean by BooleanRemote("isInstallReferrerStarted", false)

    /**
     * Queries the install referrer in the background unless it was already reported.
     *
     * @param application The application instance.
     */
    override fun start(application: Application) {
        if (!isInstallReferrerStarted) {

            Timber.d("InstallReferrerPlugin started")
            // The query runs on the IO dispatcher, so start returns without waiting for the
            // referrer service.
            CoroutineScope(Dispatchers.IO).launch {
                // This suspends until InstallReferrerListener resumes the continuation from its
                // setup callback.
                suspendCancellableCoroutine<Unit> { continuation ->
                    val installReferrerClient = InstallReferrerClient.newBuilder(application).build()
                    installReferrerClient.startConnection(
                        InstallReferrerListener(
                            installReferrerClient,
                            this@InstallReferrerPlugin,
                            continuation
                        )
                    )
                }
            }
        }
    }
}
