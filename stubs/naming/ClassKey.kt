package naming

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Stand-in for kotlin-reflect's ClassId (R8's name ClassKey); nothing in the app creates it. */
interface ClassKey {
    val packageName: FqName
}
