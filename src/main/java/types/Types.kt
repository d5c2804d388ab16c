// R8's names for kotlin-reflect's types (kotlin.reflect.jvm.internal.impl.types), as the library copies import them.
package types

typealias KotlinType = kotlin.reflect.jvm.internal.impl.types.KotlinType
typealias TypeProjection = kotlin.reflect.jvm.internal.impl.types.TypeProjection
typealias Variance = kotlin.reflect.jvm.internal.impl.types.Variance
