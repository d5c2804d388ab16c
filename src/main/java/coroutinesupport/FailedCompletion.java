package coroutinesupport;

import kotlinx.coroutines.CompletedExceptionally;

/** R8's name for kotlinx-coroutines' CompletedExceptionally (Kotlin-internal), with the arguments in the decompiled order. */
public class FailedCompletion extends CompletedExceptionally {
    public FailedCompletion(boolean handled, Throwable cause) {
        super(cause, handled);
    }
}
