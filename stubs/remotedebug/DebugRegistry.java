package remotedebug;

/**
 * Stand-in for the remote debugger's registry of its log sender (R8's name DebugRegistry), which
 * its stand-in does not offer; nothing in the app registers one, so logHolder stays null.
 */
public final class DebugRegistry {
    public static Holder logHolder;

    private DebugRegistry() {
    }

    /** Holds the registered sender. */
    public static final class Holder {
        public final Object value;

        public Holder(Object value) {
            this.value = value;
        }
    }
}
