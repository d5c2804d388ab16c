package checks;

import com.google.common.base.Preconditions;

/** R8's name for Guava's Preconditions. */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean expression, String template, long value) {
        Preconditions.checkArgument(expression, template, value);
    }
}
