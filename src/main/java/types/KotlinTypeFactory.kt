// R8's name for kotlin-reflect's KotlinTypeFactory, with the enhancement helpers of TypeWithEnhancement.kt merged in.
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeWithEnhancementKt
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

/**
 * Each member passes its arguments unchanged to the kotlin-reflect function of the same name and
 * returns that function's result, with no checks of its own.
 */
object KotlinTypeFactory {
    fun flexibleType(lowerBound: SimpleType, upperBound: SimpleType): UnwrappedType =
        kotlin.reflect.jvm.internal.impl.types.KotlinTypeFactory.flexibleType(lowerBound, upperBound)
    fun wrapEnhancement(type: UnwrappedType, enhancement: KotlinType?): UnwrappedType = TypeWithEnhancementKt.wrapEnhancement(type, enhancement)
    /**
     * The result is nullable, and a null from the library call is returned as it is.
     */
    fun getEnhancement(type: KotlinType): KotlinType? = TypeWithEnhancementKt.getEnhancement(type)
}
