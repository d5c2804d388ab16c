package camera;

import androidx.camera.core.internal.utils.ZslRingBuffer;

/**
 * Stand-in for camera-camera2's package-private ZslControlImpl (R8's name ZslControl), which no
 * public API offers; nothing in the app creates it.
 */
public final class ZslControl {
    public final ZslRingBuffer imageBuffer;

    public ZslControl(ZslRingBuffer imageBuffer) {
        this.imageBuffer = imageBuffer;
    }
}
