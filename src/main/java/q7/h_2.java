package q7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import o7.d_2;

/**
 * The decompiled suspend lambdas' name for kotlin.coroutines.jvm.internal.SuspendLambda: their
 * create takes the continuation as an {@link d_2}.
 */
public abstract class h_2 extends SuspendLambda implements d_2 {

    protected h_2(int arity, d_2 completion) {
        super(arity, d_2.unwrap(completion));
    }

    public abstract d_2 create(Object value, d_2 completion);

    /** Raw, so that the decompiled invoke can cast the result to its own class. */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final Continuation create(Object value, Continuation<?> completion) {
        return create(value, d_2.of(completion));
    }
}
