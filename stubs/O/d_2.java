// Stand-in for the lambda (R8's name O.d_2) that CameraX's DualSurfaceProcessor hands to
// provideSurface: once the camera is done with the input surface it releases the texture and
// surface and lowers the input count. Nothing in the app creates it.
package O;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import androidx.camera.core.SurfaceRequest;
import androidx.core.util.Consumer;

public class d_2 implements Consumer<SurfaceRequest.Result> {
    private final e_2 processor;
    private final SurfaceTexture texture;
    private final Surface surface;

    public d_2(e_2 processor, SurfaceTexture texture, Surface surface) {
        this.processor = processor;
        this.texture = texture;
        this.surface = surface;
    }

    @Override
    public void accept(SurfaceRequest.Result result) {
        texture.setOnFrameAvailableListener(null);
        texture.release();
        surface.release();
        processor.e--;
    }
}
