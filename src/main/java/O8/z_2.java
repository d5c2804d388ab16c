package O8;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The decompiled Java's name for kotlinx.coroutines' launch with default arguments (mask). */
public final class z_2 {
    private z_2() {
    }

    @SuppressWarnings("rawtypes")
    public static Job w(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask) {
        return coroutines.CoroutineDelays.launch(scope, context, start, block, mask);
    }
}
