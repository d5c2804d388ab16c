package common;

import com.google.common.base.Strings;
import io.reactivex.plugins.RxJavaPlugins;

/** R8's merge of static library helpers: Guava's Strings (formatMessage = lenientFormat) and RxJavaPlugins (reportError = onError). */
public final class CommonHelpers {
    private CommonHelpers() {
    }

    public static String formatMessage(String template, Object... args) {
        return Strings.lenientFormat(template, args);
    }

    public static void reportError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
