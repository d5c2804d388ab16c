package camera

import android.hardware.camera2.CameraDevice

/**
 * Stand-in for camera-camera2's package-private CameraDeviceCompatBaseImpl (R8's name CameraDeviceBase), which no
 * public API offers. It holds the device and its parameters; nothing in the app creates it.
 */
open class CameraDeviceBase(@JvmField val device: CameraDevice, @JvmField val implParams: Any?)

/** Stand-in for camera-camera2's package-private CameraDeviceCompatApi28Impl (R8's name CameraDeviceApi28). */
class CameraDeviceApi28(device: CameraDevice, implParams: Any?) : CameraDeviceBase(device, implParams)
