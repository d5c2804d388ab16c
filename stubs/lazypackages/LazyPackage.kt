package lazypackages

import descriptors.ClassDecl
import javaclasses.JavaClassRef
import naming.Identifier

/** Stand-in for kotlin-reflect's LazyJavaPackageFragment (R8's name LazyPackage); nothing in the app creates it. */
interface LazyPackage {
    val context: Context

    /** Stand-in for kotlin-reflect's LazyJavaResolverContext. */
    interface Context {
        val resolver: Resolver
    }

    /** Stand-in for the resolver that finds a Java class's descriptor in the package. */
    interface Resolver {
        fun resolveClass(name: Identifier, javaClass: JavaClassRef): ClassDecl?
    }
}
