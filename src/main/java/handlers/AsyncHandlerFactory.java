package handlers;

import android.os.Handler;
import android.os.Looper;
import androidx.core.os.HandlerCompat;

/** R8's name for androidx.core's HandlerCompat from API 28 (create = createAsync). */
public final class AsyncHandlerFactory {
    private AsyncHandlerFactory() {
    }

    public static Handler create(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
