package packages

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Stand-in for kotlin-reflect's LazyJavaPackageFragmentProvider (R8's name PackageIndex); nothing in the app creates it. */
interface PackageIndex {
    fun packagesFor(fqName: FqName): List<Any?>
}
