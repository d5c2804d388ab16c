// Stand-in for CameraX's OpenGlRenderer as SwitchRunnable reaches it through a surface processor's
// field (its R8 name does not appear): the initialised flag a, the GL thread c and the texture names
// m, n, o are private; g registers an output surface with the renderer's EGL context, which this
// stand-in has not. Nothing in the app creates it.
package P;

import android.view.Surface;

import java.util.concurrent.atomic.AtomicBoolean;

public class OpenGlRenderer {
    public final AtomicBoolean a = new AtomicBoolean();
    public Thread c;
    public int m;
    public int n;
    public int o;

    public void g(Surface surface) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
