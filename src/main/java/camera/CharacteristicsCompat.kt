package camera

/** R8's name for camera-camera2's CameraCharacteristicsCompat. */
typealias CharacteristicsCompat = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
