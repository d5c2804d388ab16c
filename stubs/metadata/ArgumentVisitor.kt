package metadata

import constants.ClassLiteral
import naming.ClassKey
import naming.Identifier

/**
 * Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArgumentVisitor (R8's name ArgumentVisitor) with the
 * merged class's member names.
 */
interface ArgumentVisitor {
    fun onValue(name: Identifier, value: Any?)

    fun onClassLiteral(name: Identifier, value: ClassLiteral)

    fun onEnum(name: Identifier, enumClass: ClassKey, entryName: Identifier)

    fun onAnnotation(classKey: ClassKey, name: Identifier): ArgumentVisitor?

    fun onArray(name: Identifier): ArrayArgumentVisitor?

    fun onEnd()
}

/** Stand-in for kotlin-reflect's KotlinJvmBinaryClass.AnnotationArrayArgumentVisitor (R8's name ArrayArgumentVisitor). */
interface ArrayArgumentVisitor
