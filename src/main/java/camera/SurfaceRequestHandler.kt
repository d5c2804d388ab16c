// R8's name for CameraX's Preview.SurfaceProvider (onSurfaceRequested).
package camera

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

interface SurfaceRequestHandler : Preview.SurfaceProvider {
    fun onPreviewSurfaceRequested(request: SurfaceRequest)

    /**
     * CameraX calls onSurfaceRequested; this default forwards each request unchanged, so an
     * implementer supplies only onPreviewSurfaceRequested.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) = onPreviewSurfaceRequested(request)
}
