// R8's name for kotlin-reflect's JvmBuiltInsSignatures, its method signature lists under the names the library copies use.
package builtins

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltInsSignatures

object MemberSignatures {
    val hiddenSignatures: Set<String> get() = JvmBuiltInsSignatures.INSTANCE.getHIDDEN_METHOD_SIGNATURES()
    val visibleSignatures: Set<String> get() = JvmBuiltInsSignatures.INSTANCE.getVISIBLE_METHOD_SIGNATURES()
    val deprecatedListSignatures: Set<String> get() = JvmBuiltInsSignatures.INSTANCE.getDEPRECATED_LIST_METHODS()
    val droppedSignatures: Set<String> get() = JvmBuiltInsSignatures.INSTANCE.getDROP_LIST_METHOD_SIGNATURES()
}
