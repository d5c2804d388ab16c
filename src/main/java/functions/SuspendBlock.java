package functions;

import kotlin.jvm.functions.Function2;

/** The decompiled Java suspend lambdas' name for a two-argument function (value, continuation). */
public interface SuspendBlock extends Function2<Object, Object, Object> {
}
