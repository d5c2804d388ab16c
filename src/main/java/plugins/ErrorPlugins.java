package plugins;

import io.reactivex.plugins.RxJavaPlugins;

/** R8's name for io.reactivex.plugins.RxJavaPlugins. */
public final class ErrorPlugins {
    private ErrorPlugins() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
