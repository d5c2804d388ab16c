/*
 * Type wrapper that carries its own isNullable flag and forwards every operation to a delegate.
 * The only change is in approximateType, where a non-null approximation from the delegate is made
 * nullable.
 */
package types.impl

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import types.TypeWrapper
import kotlin.reflect.jvm.internal.impl.types.Variance
import typeutils.TypeUtils

class NullableTypeWrapper(
        private val delegate: TypeWrapper,
        override val isNullable: Boolean) : TypeWrapper() {

    /**
     * Reports the delegate's answer, not this wrapper's own isNullable flag.
     */
    override fun isNullableDelegate(): Boolean {
        return delegate.isNullableDelegate()
    }

    override fun replaceAnnotations(annotations: Annotations): Annotations {
        return delegate.replaceAnnotations(annotations)
    }

    override fun approximateType(type: KotlinType): TypeProjection? {
        return delegate.approximateType(type)?.run {
            // The cast yields a type parameter descriptor only when the type's declaration is one;
            // otherwise null is passed. A null result from the delegate skips makeNullable and
            // returns null.
            TypeUtils.makeNullable(this, type.constructor.declarationDescriptor as? TypeParameterDescriptor)
        }
    }

    override fun isCaptured(): Boolean {
        return delegate.isCaptured()
    }

    override fun approximateTopLevel(topLevelType: KotlinType, position: Variance): KotlinType {
        return delegate.approximateTopLevel(topLevelType, position)
    }
}
