// R8's name for CameraX's CameraXExecutors (getExecutor = mainThreadExecutor).
package bridge

import androidx.camera.core.impl.utils.executor.CameraXExecutors
import java.util.concurrent.Executor

object AnalyticsPluginBridge {
    @JvmStatic
    fun getExecutor(): Executor = CameraXExecutors.mainThreadExecutor()
}
