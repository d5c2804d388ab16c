package logging;

import androidx.camera.core.Logger;

/** R8's name for camera-core's Logger (log = e). */
public final class CameraLog {
    private CameraLog() {
    }

    public static void log(String tag, String message) {
        Logger.e(tag, message);
    }
}
