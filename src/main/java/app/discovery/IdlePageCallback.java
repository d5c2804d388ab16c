package app.discovery;

/**
 * Overrides c(int) with an empty body, so that callback does nothing.
 */
public final class IdlePageCallback extends z2.h_2 {
    @Override
    public final void c(int i) {
    }
}
