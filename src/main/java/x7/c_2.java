package x7;

import kotlin.jvm.functions.Function2;

/** The decompiled Java's name for a two-argument function (value, continuation). */
public interface c_2 extends Function2<Object, Object, Object> {
}
