package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles

/**
 * Stand-in for camera-camera2's package-private DynamicRangesCompatApi33Impl (R8's name DynamicRangesApi33), which
 * no public API offers. It holds the profiles; nothing in the app creates it.
 */
class DynamicRangesApi33(@JvmField val profiles: DynamicRangeProfiles)
