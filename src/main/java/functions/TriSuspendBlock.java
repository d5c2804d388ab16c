package functions;

import kotlin.jvm.functions.Function3;

/** The decompiled Java suspend lambdas' name for a three-argument function (a, b, continuation). */
public interface TriSuspendBlock extends Function3<Object, Object, Object, Object> {
}
