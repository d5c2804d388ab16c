// Stand-in for the lambda (R8's name N.b_2) that CameraX's DefaultSurfaceProcessor hands to
// provideSurface: once the camera is done with the input surface it drops the request's
// transformation listener, releases the texture and surface and lowers the input count. Nothing in
// the app creates it.
package N;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

import D.a0_2;

public class b_2 implements Consumer<SurfaceRequest.Result> {
    private final c_2 processor;
    private final a0_2 request;
    private final SurfaceTexture texture;
    private final Surface surface;

    public b_2(c_2 processor, a0_2 request, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        request.request.clearTransformationInfoListener();
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.i--;
    }
}
