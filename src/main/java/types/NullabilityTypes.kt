// R8's names for kotlin-reflect's types (kotlin.reflect.jvm.internal.impl.types) that NotNullTypeParameterWrapper imports.
package types

typealias DelegatingSimpleType = kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
typealias FlexibleType = kotlin.reflect.jvm.internal.impl.types.FlexibleType
typealias SimpleType = kotlin.reflect.jvm.internal.impl.types.SimpleType
typealias TypeAttributes = kotlin.reflect.jvm.internal.impl.types.TypeAttributes
typealias TypeUtils = kotlin.reflect.jvm.internal.impl.types.TypeUtils
typealias UnwrappedType = kotlin.reflect.jvm.internal.impl.types.UnwrappedType
