package checks;

import io.reactivex.internal.functions.ObjectHelper;

/** R8's name for RxJava's io.reactivex.internal.functions.ObjectHelper. */
public final class ObjectChecks {
    private ObjectChecks() {
    }

    public static <T> T requireNonNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }
}
