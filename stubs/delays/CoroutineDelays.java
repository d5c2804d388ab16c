package delays;

import kotlin.jvm.functions.Function2;

/**
 * Stand-in for an unidentified one-argument coroutine starter (R8's name delays.CoroutineDelays) that
 * ActionClickListener's kind 26 hands a suspend block; the scope it starts the block in is not known.
 */
public final class CoroutineDelays {
    private CoroutineDelays() {
    }

    public static void launch(Function2<?, ?, ?> block) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
