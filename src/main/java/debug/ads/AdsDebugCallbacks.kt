/*
 * Implements several listener interfaces in one class: window insets become view padding, a sink
 * dispatch calls begin for kind 0 and finish for any other kind, the ad-inspector close event is
 * ignored, and remote-config fetch results are logged, with success launching a background sync
 * job and failure also recording the exception.
 */
package debug.ads

import android.view.View

import app.analytics.AnalyticsLogger

import app.ui.flags.RemoteManager
import app.ui.flags.SyncRemoteConfigJob

import com.google.android.gms.ads.AdInspectorError
import com.google.android.gms.ads.OnAdInspectorClosedListener
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

import coroutines.CoroutineDelays
import coroutines.CoroutineDispatchers

import view.groups.InsetsHolder
import view.groups.InsetsListener

class AdsDebugCallbacks(@JvmField val kind: Int) :
    SinkNotifier,
    OnAdInspectorClosedListener,
    InsetsListener,
    OnCompleteListener<Boolean>,
    OnFailureListener {

    /**
     * Whatever the kind, the view is padded by the system bar insets and the same insets object is
     * returned.
     */
    override fun applyWindowInsets(
        v: View,
        insets: InsetsHolder
    ): InsetsHolder {
        // 7 selects the system bar insets
        when (kind) {
            3 -> {
                insets.impl.getInsets(7).run {
                    v.setPadding(left, top, right, bottom)
                }
            }
            else -> {
                insets.impl.getInsets(7).run {
                    v.setPadding(left, top, right, bottom)
                }
            }
        }
        return insets
    }

    override fun dispatch(sink: EventSink, event: SinkEvent) {
        // The event argument is not used; only kind decides which sink call runs.
        when (kind) {
            0 -> {
                sink.begin()
            }

            else -> {
                sink.finish()
            }
        }
    }

    override fun onAdInspectorClosed(error: AdInspectorError?) {
        // No-op
    }

    override fun onComplete(task: Task<Boolean>) {
        // Nothing happens for an unsuccessful task; error logging lives in onFailure.
        if (task.isSuccessful) {
            RemoteManager.instance.logger().i("Remote config fetchAndActivate thành công!")
            CoroutineDelays.launchJob(
                CoroutineDelays.createScope(CoroutineDispatchers.background),
                null,
                null,
                SyncRemoteConfigJob(null, null),
                3
            )
        }
    }

    override fun onFailure(e: Exception) {
        RemoteManager.instance.logger().e("Remote config fetchAndActivate thất bại: ${e.localizedMessage}")
        AnalyticsLogger.recordException(e)
    }
}
