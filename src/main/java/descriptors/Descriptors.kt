// R8's names for kotlin-reflect's descriptors (kotlin.reflect.jvm.internal.impl.descriptors), as the library copies import them.
package descriptors

typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
typealias TypeParameterDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
