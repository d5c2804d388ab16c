package classdata

import naming.ClassKey

/** Stand-in for kotlin-reflect's ClassDataFinder (R8's name ClassDataSource); nothing in the app creates it. */
interface ClassDataSource {
    fun lookup(classKey: ClassKey): ClassInfo?
}

/** Stand-in for kotlin-reflect's ClassData (R8's name ClassInfo); nothing in the app creates it. */
interface ClassInfo
