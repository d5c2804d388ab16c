package classifier.descriptor

import descriptors.ClassDescriptor
import types.KotlinType

/**
 * Two keys are equal exactly when their class descriptors are equal, and hashCode follows the same
 * descriptor.
 */
internal class ClassDescriptorKey(val classDescriptor: ClassDescriptor) : TypedDescriptor {

    override val type: KotlinType
        get() = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        val key = other as? ClassDescriptorKey ?: return false
        val descriptor = key.classDescriptor
        return classDescriptor == descriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
