package descriptors

import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
import naming.Identifier

/** Stand-in for kotlin-reflect's ClassDescriptor (R8's name ClassDecl); nothing in the app creates it. */
interface ClassDecl {
    fun innerScope(): Scope?

    /** Stand-in for kotlin-reflect's MemberScope. */
    interface Scope {
        fun getClassifier(name: Identifier, location: NoLookupLocation): Any?
    }
}
