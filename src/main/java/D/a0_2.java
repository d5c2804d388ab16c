/*
 * Wraps a CameraX SurfaceRequest and reads its resolution and primary flag once, into b and e, at
 * construction. Surface delivery and transformation-info listening are passed straight to the same
 * wrapped request.
 */
package D;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

/**
 * R8's name for CameraX's SurfaceRequest: b = getResolution(), e = isPrimary(), a = provideSurface,
 * b(executor, listener) = setTransformationInfoListener. Wraps the request.
 */
public final class a0_2 {
    public final SurfaceRequest request;
    public final Size b;
    public final boolean e;

    public a0_2(SurfaceRequest request) {
        this.request = request;
        this.b = request.getResolution();
        this.e = request.isPrimary();
    }

    /**
     * CameraX calls resultListener on executor once it has finished with the surface it was given.
     */
    public void a(Surface surface, Executor executor, Consumer<SurfaceRequest.Result> resultListener) {
        request.provideSurface(surface, executor, resultListener);
    }

    public void b(Executor executor, SurfaceRequest.TransformationInfoListener listener) {
        request.setTransformationInfoListener(executor, listener);
    }
}
