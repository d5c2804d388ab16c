/*
 * Exposes kotlinx-coroutines' ScopeCoroutine to Java callers, passing context and continuation
 * straight to its constructor.
 */
package scopes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ScopeCoroutine;

/** R8's name for kotlinx-coroutines' ScopeCoroutine (Kotlin-internal), with JobSupport's internal makeCompletingOnce. */
public class ScopedCoroutine extends ScopeCoroutine<Object> {
    public ScopedCoroutine(CoroutineContext context, Continuation<Object> continuation) {
        super(context, continuation);
    }

    public Object makeCompletingOnce(Object proposedUpdate) {
        // Reaches JobSupport's internal makeCompletingOnce by its mangled JVM name and returns its
        // result unchanged.
        return makeCompletingOnce$kotlinx_coroutines_core(proposedUpdate);
    }
}
