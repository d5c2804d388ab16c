/*
 * Turns the torch on or off on the first camera that reports a flash. It looks that camera up
 * again on every call and keeps the last applied state in a flow.
 */
package app.player

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import kotlinx.coroutines.flow.MutableStateFlow

class TorchController(private val context: Context) {
    private val cameraManager: CameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager
    private val torchState = MutableStateFlow(false)

    fun setTorch(state: Boolean) {
        var mCameraId: String? = null
        try {
            // Scans the ids in order and stops at the first one whose FLASH_INFO_AVAILABLE is
            // true; a null value counts as no flash.
            for (cameraId in cameraManager.cameraIdList) {
                val characteristics = cameraManager.getCameraCharacteristics(cameraId)
                // If the camera has a flash
                if (characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true) {
                    mCameraId = cameraId
                    break
                }
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
        try {
            // If no flash camera is found, nothing happens and torchState keeps its old value; the
            // state changes only after setTorchMode returns without throwing.
            mCameraId?.let {
                cameraManager.setTorchMode(mCameraId, state)
                torchState.value = state
            }
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
