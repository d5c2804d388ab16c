// Stand-in for CameraX's DefaultSurfaceProcessor (R8's name N.c_2), whose renderer a, GL executor
// c and handler d, output surfaces h and input count i are private. Nothing in the app creates it.
package N;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import P.OpenGlRenderer;

public class c_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final OpenGlRenderer a;
    public final Executor c;
    public final Handler d;
    public final Map<l, Surface> h = new LinkedHashMap<>();
    public int i;

    public c_2(OpenGlRenderer a, Executor c, Handler d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
