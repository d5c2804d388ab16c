/*
 * Receives the install-referrer connection callbacks for one connection attempt started by
 * InstallReferrerPlugin. When setup succeeds, it reads the referrer, logs it as an analytics event
 * and sets the plugin's flag so later starts skip the query. A DeadObjectException is logged as an
 * error event instead. After handling the response, it ends the connection and resumes the
 * suspended coroutine so the launching coroutine can finish.
 */
package install.referrer

import app.analytics.AnalyticsLogger
import android.os.DeadObjectException
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerClient.InstallReferrerResponse.OK
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.google.firebase.analytics.ParametersBuilder
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import timber.log.Timber

internal class InstallReferrerListener(
    private val installReferrerClient: InstallReferrerClient,
    private val plugin: InstallReferrerPlugin,
    private val continuation: CancellableContinuation<Unit>
) : InstallReferrerStateListener {

    /**
     * Only logs that the referrer service was disconnected.
     */
    override fun onInstallReferrerServiceDisconnected() {
        Timber.d("InstallReferrerPlugin discontected")
    }

    /**
     * On a successful setup the install referrer is reported to analytics. In every case the
     * connection is closed afterwards and the waiting coroutine is resumed.
     */
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Only OK is handled; any other code goes straight to closing the connection and resuming.
        when (responseCode) {
            OK -> try {
                val response: ReferrerDetails = installReferrerClient.installReferrer

                AnalyticsLogger.logEvent(
                    "hk_install_referrer",
                    null,
                    ParametersBuilder().apply {
                        param(
                            "page_location",
                            response.installReferrer
                        )
                    }.bundle
                )
                // Set only after the event is logged, so a failed read leaves the flag false and
                // the next start tries again.
                plugin.isInstallReferrerStarted = true

            } catch (dead: DeadObjectException) {
                AnalyticsLogger.logEvent(
                    "hk_install_referrer",
                    null,
                    ParametersBuilder().apply {
                        param(
                            "error",
                            dead.message.toString()
                        )
                    }.bundle
                )
            }
        }
        installReferrerClient.endConnection()
        continuation.resume(Unit)
    }
}
