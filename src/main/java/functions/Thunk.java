package functions;

import kotlin.jvm.functions.Function0;

/** R8's name for kotlin's Function0 (a no-argument lambda). */
public interface Thunk extends Function0<Object> {
}
