/*
 * Shows the front camera through CameraX once the camera permission is held. Without the
 * permission, startCamera stores a call to itself as the pending start instead of binding. bind
 * requests the permission and runs that pending start only when every requested permission is
 * granted. The stored start is cleared after each permission result, granted or not.
 */
package camera

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture
import com.hjq.permissions.XXPermissions
import timber.log.Timber

/** CameraX: the process camera provider binds a Preview of the front camera to the screen. */
class CameraUseCaseImpl(val context: Context) : CameraUseCase {
    /**
     * Obtained at construction; the get() in startCamera blocks until it completes.
     */
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)

    /** The start that waits for the permission. */
    private var pendingStart: (() -> Unit)? = null

    private val granted: Boolean
        get() = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    override suspend fun bind(fragment: Fragment) {
        if (granted) return
        XXPermissions.with(fragment.requireActivity())
            .permission(Manifest.permission.CAMERA)
            .request { _, all ->
                if (all) pendingStart?.invoke()
                pendingStart = null
            }
    }

    override fun startCamera(owner: LifecycleOwner, previewView: PreviewView) {
        if (!granted) {
            // Only the latest request is kept, replacing any earlier pending start.
            pendingStart = { startCamera(owner, previewView) }
            return
        }
        try {
            val provider = cameraProviderFuture.get()
            val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
            // Unbinding first keeps a repeated start from leaving an earlier Preview bound
            // alongside the new one.
            provider.unbindAll()
            provider.bindToLifecycle(owner, CameraSelector.DEFAULT_FRONT_CAMERA, preview)
        } catch (e: Exception) {
            // No camera provider or no front camera: the call goes on without the preview.
            Timber.e(e)
        }
    }
}
