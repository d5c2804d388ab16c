// R8's name for kotlin-reflect's NotNullTypeParameter, its members under the names the library copies use.
package types

import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

interface DefinitelyNotNullMarker : kotlin.reflect.jvm.internal.impl.types.NotNullTypeParameter {
    val isDefinitelyNotNullType: Boolean
    fun refine(replacement: KotlinType): UnwrappedType

    override fun isTypeParameter() = isDefinitelyNotNullType
    override fun substitutionResult(replacement: KotlinType): KotlinType = refine(replacement)
}
