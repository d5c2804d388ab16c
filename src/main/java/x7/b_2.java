package x7;

import kotlin.jvm.functions.Function1;

/** R8's name for kotlin.jvm.functions.Function1, a function of one argument. */
public interface b_2 extends Function1<Object, Object> {
}
