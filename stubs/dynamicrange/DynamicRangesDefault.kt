package dynamicrange

import compat.WrapperAdapter

/**
 * Stand-in for camera-camera2's package-private DynamicRangesCompatBaseImpl (R8's name DynamicRangesDefault), the
 * implementation without dynamic range profiles; [fallback] is its shared instance (COMPAT_INSTANCE).
 */
object DynamicRangesDefault {
    @JvmField
    val fallback = WrapperAdapter(this)
}
