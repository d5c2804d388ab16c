package camera;

import java.util.concurrent.Executor;

/**
 * Stand-in for camera-camera2's Camera2CameraControlImpl (R8's name CameraControl), whose
 * executor no public API offers; nothing in the app creates it.
 */
public final class CameraControl {
    public final Executor executor;

    public CameraControl(Executor executor) {
        this.executor = executor;
    }
}
