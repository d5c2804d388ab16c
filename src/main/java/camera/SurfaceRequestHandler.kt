// R8's names for CameraX's SurfaceRequest and Preview.SurfaceProvider (onSurfaceRequested).
package camera

import androidx.camera.core.Preview

typealias SurfaceRequest = androidx.camera.core.SurfaceRequest

interface SurfaceRequestHandler : Preview.SurfaceProvider {
    fun onPreviewSurfaceRequested(request: SurfaceRequest)

    override fun onSurfaceRequested(request: SurfaceRequest) = onPreviewSurfaceRequested(request)
}
