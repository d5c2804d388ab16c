// R8's name for kotlin-reflect's TypeSubstitution, its members under the names the library copies use.
package types

import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance

/**
 * A subclass implements the six abstract members. Each TypeSubstitution override below calls
 * exactly one of them with its arguments unchanged, so the library's substitution calls reach the
 * subclass under these names.
 */
abstract class TypeWrapper : kotlin.reflect.jvm.internal.impl.types.TypeSubstitution() {
    abstract val isNullable: Boolean
    abstract fun isNullableDelegate(): Boolean
    abstract fun replaceAnnotations(annotations: Annotations): Annotations
    abstract fun approximateType(type: KotlinType): TypeProjection?
    abstract fun isCaptured(): Boolean
    abstract fun approximateTopLevel(topLevelType: KotlinType, position: Variance): KotlinType

    /**
     * The pairing goes by the code, not by the names. approximateContravariantCapturedTypes
     * answers with isNullable, approximateCapturedTypes with isNullableDelegate(), and isEmpty
     * with isCaptured().
     */
    override fun approximateContravariantCapturedTypes() = isNullable
    override fun approximateCapturedTypes() = isNullableDelegate()
    override fun filterAnnotations(annotations: Annotations) = replaceAnnotations(annotations)
    override fun get(key: KotlinType) = approximateType(key)
    override fun isEmpty() = isCaptured()
    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance) = approximateTopLevel(topLevelType, position)
}
