package javaclasses

import kotlin.reflect.jvm.internal.impl.name.FqName
import naming.Identifier

/** Stand-in for kotlin-reflect's ReflectJavaClass (R8's name JavaClassRef): a Java class seen through reflection. */
class JavaClassRef(@JvmField val type: Class<*>) {
    /** The class's qualified name; null for a local or anonymous class. */
    fun qualifiedName(): FqName? = type.canonicalName?.let { FqName(it) }

    fun shortName() = Identifier(type.simpleName)
}
