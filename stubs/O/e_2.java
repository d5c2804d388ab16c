// Stand-in for CameraX's DualSurfaceProcessor (R8's name O.e_2), whose renderer a, GL executor c and
// handler d, output surfaces h, input count e and primary/secondary textures i/j are private.
// Nothing in the app creates it.
package O;

import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.Surface;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import N.l;
import P.OpenGlRenderer;

public class e_2 implements SurfaceTexture.OnFrameAvailableListener {
    public final OpenGlRenderer a;
    public final Executor c;
    public final Handler d;
    public final Map<l, Surface> h = new LinkedHashMap<>();
    public int e;
    public SurfaceTexture i;
    public SurfaceTexture j;

    public e_2(OpenGlRenderer a, Executor c, Handler d) {
        this.a = a;
        this.c = c;
        this.d = d;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
