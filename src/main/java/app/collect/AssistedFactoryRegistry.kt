// The decompiled view-model factory's name for the generated component's assisted-factory map, which
// R8 inlined as Guava's empty ImmutableMap.
package app.collect

import com.google.common.collect.ImmutableMap

object AssistedFactoryRegistry {
    val factories: Map<Any, Any> = ImmutableMap.of()
}
