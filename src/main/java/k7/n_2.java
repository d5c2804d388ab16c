package k7;

/**
 * The decompiled suspend lambdas' name for kotlin.Unit: {@link #a} is the one value their bodies
 * return when they finish.
 */
public final class n_2 {
    public static final n_2 a = new n_2();

    private n_2() {
    }

    @Override
    public String toString() {
        return kotlin.Unit.INSTANCE.toString();
    }
}
