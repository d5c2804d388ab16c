// Stand-in for CameraX's R8-merged lambda (R8's name SurfaceReleaser) that a SurfaceRequest
// calls with its result: it releases the Surface and its SurfaceTexture. Nothing in the app creates it.
package surface

import android.graphics.SurfaceTexture
import android.view.Surface
import androidx.camera.core.SurfaceRequest
import androidx.core.util.Consumer

class SurfaceReleaser(val type: Int, private val surface: Surface, private val texture: SurfaceTexture) :
    Consumer<SurfaceRequest.Result> {
    override fun accept(result: SurfaceRequest.Result) {
        surface.release()
        texture.release()
    }
}
