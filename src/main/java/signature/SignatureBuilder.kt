// R8's name for kotlin-reflect's SignatureBuildingComponents.signature(ClassDescriptor, String).
package signature

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.MethodSignatureBuildingUtilsKt
import kotlin.reflect.jvm.internal.impl.load.kotlin.SignatureBuildingComponents

object SignatureBuilder {
    /**
     * Prefixes jvmDescriptor with the class's JVM internal name through kotlin-reflect's
     * SignatureBuildingComponents, giving a single method signature string.
     */
    fun buildSignature(classDescriptor: ClassDescriptor, jvmDescriptor: String): String =
        MethodSignatureBuildingUtilsKt.signature(SignatureBuildingComponents.INSTANCE, classDescriptor, jvmDescriptor)
}
