package o7;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * The decompiled suspend lambdas' name for kotlin.coroutines.Continuation. A continuation that
 * comes from kotlinx is carried as one through {@link #of} and handed back by {@link #unwrap}.
 */
public interface d_2 extends Continuation<Object> {

    /** The given continuation under this name. */
    @SuppressWarnings("unchecked")
    static d_2 of(Continuation<?> continuation) {
        if (continuation == null || continuation instanceof d_2) {
            return (d_2) continuation;
        }
        return new Carrier((Continuation<Object>) continuation);
    }

    /** The continuation that {@link #of} was given. */
    static Continuation<Object> unwrap(d_2 continuation) {
        return continuation instanceof Carrier ? ((Carrier) continuation).delegate : continuation;
    }

    /** Resumes the continuation it carries. */
    final class Carrier implements d_2 {
        final Continuation<Object> delegate;

        Carrier(Continuation<Object> delegate) {
            this.delegate = delegate;
        }

        @Override
        public CoroutineContext getContext() {
            return delegate.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            delegate.resumeWith(result);
        }
    }
}
