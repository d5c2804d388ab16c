package V0;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Log;

/** R8's name for media3's merged utilities: i = Assertions.checkState, p = Log.e. */
public final class b_2 {
    private b_2() {
    }

    public static void i(boolean expression) {
        Assertions.checkState(expression);
    }

    public static void p(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
