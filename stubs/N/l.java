// Stand-in for CameraX's SurfaceOutputImpl (R8's name N.l), which is package-private: b(executor,
// listener) is getSurface, which keeps the event listener and hands out the output's surface.
// Nothing in the app creates it.
package N;

import android.view.Surface;

import androidx.core.util.Consumer;

import java.util.concurrent.Executor;

public class l {
    public final Surface surface;
    public Executor eventExecutor;
    public Consumer<?> eventListener;

    public l(Surface surface) {
        this.surface = surface;
    }

    public synchronized Surface b(Executor executor, Consumer<?> listener) {
        eventExecutor = executor;
        eventListener = listener;
        return surface;
    }
}
