package functions;

import kotlin.jvm.functions.Function0;

/** R8's name for kotlin's Function0 as the decompiled Java sees it; Kotlin files see Thunk.kt's typealias. */
public interface Thunk extends Function0<Object> {
}
