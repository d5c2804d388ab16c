/*
 * Wraps a simple type so that it reports itself as definitely not-null, while all other behaviour
 * is delegated to the wrapped type. Replacing the attributes or the delegate wraps the result
 * again so the marker carries over, and refining turns a replacement type parameter into another
 * wrapper. Asking for a nullable version instead returns the delegate's nullable form without the
 * wrapper.
 */
package types.nullability

import types.DefinitelyNotNullMarker
import kotlin.reflect.jvm.internal.impl.types.DelegatingSimpleType
import kotlin.reflect.jvm.internal.impl.types.FlexibleType
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import types.KotlinTypeFactory
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeUtils
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType

class NotNullTypeParameterWrapper(private val wrapped: SimpleType) :
    DelegatingSimpleType(),
    DefinitelyNotNullMarker {
    override fun getDelegate() = wrapped
    override fun isMarkedNullable(): Boolean
        = false

    /**
     * Passing false keeps this wrapper unchanged, while passing true gives up the not-null
     * guarantee.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType =
        if (newNullability) delegate.makeNullableAsSpecified(true) else this

    override fun replaceAttributes(newAttributes: TypeAttributes) =
            NotNullTypeParameterWrapper(delegate.replaceAttributes(newAttributes))

    // Makes the replacement not-null; type parameters are wrapped again so they stay not-null.
    override fun refine(replacement: KotlinType): UnwrappedType {
        val unwrappedType = replacement.unwrap()
        // A replacement that is neither a type parameter nor nullable is already not-null and is
        // returned unchanged.
        if (!TypeUtils.isTypeParameter(unwrappedType) && !TypeUtils.isNullableType(unwrappedType)) return unwrappedType

        // For a flexible type, each bound is made not-null and wrapped again if it is a type
        // parameter, then the original enhancement is attached to the new flexible type; any other
        // unwrapped kind raises an error.
        return when (unwrappedType) {
            is SimpleType -> {
                // For example, a nullable T? becomes a wrapped T, while a nullable String? becomes
                // a plain String with no wrapper.
                val nullabilityWrapperOfApproximatedReplacement =
                        unwrappedType.makeNullableAsSpecified(false).let { approximated ->
                            if (TypeUtils.isTypeParameter(unwrappedType)) {
                                NotNullTypeParameterWrapper(approximated)
                            } else {
                                approximated
                            }
                        }
                nullabilityWrapperOfApproximatedReplacement
            }
            is FlexibleType -> KotlinTypeFactory.wrapEnhancement(
                    KotlinTypeFactory.flexibleType(
                            lowerBound = unwrappedType.lowerBound.makeNullableAsSpecified(false).let { approximatedLower ->
                                if (TypeUtils.isTypeParameter(unwrappedType.lowerBound)) NotNullTypeParameterWrapper(approximatedLower) else approximatedLower
                            },
                            upperBound = unwrappedType.upperBound.makeNullableAsSpecified(false).let { approximatedUpper ->
                                if (TypeUtils.isTypeParameter(unwrappedType.upperBound)) NotNullTypeParameterWrapper(approximatedUpper) else approximatedUpper
                            }
                    ),
                    KotlinTypeFactory.getEnhancement(unwrappedType)
            )
            else -> error("Incorrect type: $unwrappedType")
        }
    }

    override fun replaceDelegate(delegate: SimpleType): DelegatingSimpleType = NotNullTypeParameterWrapper(delegate)

    override val isDefinitelyNotNullType: Boolean
        get() = true
}
