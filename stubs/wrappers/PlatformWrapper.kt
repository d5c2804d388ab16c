package wrappers

/**
 * Stand-in for an R8 merge of one-field library wrappers (R8's name PlatformWrapper), such as androidx.core's
 * ContentInfoCompat.Compat31Impl and camera-camera2's CameraDeviceCompatParamsApi21 (kind 18). It holds what it wraps.
 */
class PlatformWrapper @JvmOverloads constructor(@JvmField val wrapped: Any, @JvmField val kind: Int = 0)
