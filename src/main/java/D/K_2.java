package D;

import androidx.camera.core.Preview;

/** R8's name for CameraX's Preview.SurfaceProvider (p = onSurfaceRequested). */
public interface K_2 extends Preview.SurfaceProvider {

    default void p(a0_2 request) {
        onSurfaceRequested(request == null ? null : request.request);
    }
}
