/*
 * Gives static access to two CameraX GLUtils checks: d compares the initialized flag with the
 * expected state, and c compares the calling thread with glThread.
 */
package P;

import androidx.camera.core.processing.util.GLUtils;

import java.util.concurrent.atomic.AtomicBoolean;

/** R8's name for CameraX's GLUtils (d = checkInitializedOrThrow, c = checkGlThreadOrThrow). */
public final class i_2 {
    private i_2() {
    }

    public static void d(AtomicBoolean initialized, boolean shouldBeInitialized) {
        GLUtils.checkInitializedOrThrow(initialized, shouldBeInitialized);
    }

    public static void c(Thread glThread) {
        GLUtils.checkGlThreadOrThrow(glThread);
    }
}
