package descriptors

import kotlin.reflect.jvm.internal.impl.name.FqName

/** Stand-in for kotlin-reflect's PackageFragmentProvider (R8's name FragmentProvider); nothing in the app creates it. */
interface FragmentProvider {
    fun collectPackageFragments(fqName: FqName, into: MutableCollection<PackagePart>)
}

/** Stand-in for kotlin-reflect's PackageFragmentDescriptor (R8's name PackagePart). */
interface PackagePart

/** Stand-in for kotlin-reflect's packageFragments helper (R8's name FragmentQueries): the provider's fragments of a package. */
object FragmentQueries {
    @JvmStatic
    fun packageFragments(provider: FragmentProvider, fqName: FqName): List<PackagePart> =
        ArrayList<PackagePart>().also { provider.collectPackageFragments(fqName, it) }
}
