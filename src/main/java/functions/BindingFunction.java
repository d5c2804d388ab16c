package functions;

import kotlin.jvm.functions.Function1;

/** The decompiled Java callers' name for a one-argument function. */
public interface BindingFunction extends Function1<Object, Object> {
}
