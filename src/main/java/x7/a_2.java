package x7;

import kotlin.jvm.functions.Function0;

/** The decompiled Java's name for a function without arguments. */
public interface a_2 extends Function0<Object> {
}
