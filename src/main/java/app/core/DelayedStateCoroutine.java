package app.core;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The decompiled Java's name for the suspend lambda delayedStateCoroutine (DelayedStateCoroutine.kt), made as the
 * compiler makes its lambda classes, from (arity, completion).
 */
public final class DelayedStateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public DelayedStateCoroutine(int arity, Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DelayedStateCoroutineKt.getDelayedStateCoroutine().invoke(scope, continuation);
    }
}
