/*
 * Exposes a ClassDescriptor through the receiver interface it implements, typed by the class's
 * default type, with equality, hashing and text all taken from the wrapped descriptor.
 */
package classifier.descriptor

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.resolve.scopes.receivers.ImplicitReceiver as TypedDescriptor

internal class ClassDescriptorKey(val classDescriptor: ClassDescriptor) : TypedDescriptor {

    override fun getType(): KotlinType = classDescriptor.defaultType

    override fun equals(other: Any?): Boolean {
        // Null or any other type is never equal to this key.
        val key = other as? ClassDescriptorKey ?: return false
        val descriptor = key.classDescriptor
        return classDescriptor == descriptor
    }

    override fun hashCode(): Int = classDescriptor.hashCode()

    override fun toString(): String = "Class{${classDescriptor.defaultType}}"
}
