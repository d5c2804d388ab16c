/*
 * Receives realtime Remote Config pushes. Each update activates the fetched values, and then an IO
 * coroutine copies only the updated keys into preferences through SyncRemoteConfigJob. Errors are
 * only logged.
 */
package app.ui.flags

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RealtimeUpdateListener(
    private val remoteConfig: FirebaseRemoteConfig
) : ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        RemoteManager.log.i("Remote config realtime có cập nhật mới: ${configUpdate.updatedKeys}")
        // The completion listener ignores the task result, so the sync also runs when activation
        // fails and then reads whatever values are currently active.
        remoteConfig.activate().addOnCompleteListener { _ ->
            CoroutineScope(Dispatchers.IO).launch { SyncRemoteConfigJob(configUpdate.updatedKeys).invoke(this) }
        }
    }

    override fun onError(error: FirebaseRemoteConfigException) {
        RemoteManager.log.e(error, "Remote config realtime update error with code: ${error.code}")
    }
}
