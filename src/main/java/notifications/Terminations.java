package notifications;

import io.reactivex.internal.util.ExceptionHelper;

/** R8's name for RxJava's io.reactivex.internal.util.ExceptionHelper (its TERMINATED marker). */
public final class Terminations {
    public static final Throwable TERMINATED = ExceptionHelper.TERMINATED;

    private Terminations() {
    }
}
