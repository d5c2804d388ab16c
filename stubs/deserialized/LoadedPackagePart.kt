package deserialized

import classdata.ClassDataSource
import descriptors.PackagePart

/** Stand-in for kotlin-reflect's DeserializedPackageFragment (R8's name LoadedPackagePart); nothing in the app creates it. */
interface LoadedPackagePart : PackagePart {
    val classDataSource: ClassDataSource
}
