package camera

import androidx.camera.view.PreviewView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

/** The front camera preview of the fake video call. */
interface CameraUseCase {
    /** Asks for the camera permission on behalf of [fragment]; the preview starts once granted. */
    suspend fun bind(fragment: Fragment)

    /** Shows the front camera in [previewView] while [owner] is started. */
    fun startCamera(owner: LifecycleOwner, previewView: PreviewView)
}
