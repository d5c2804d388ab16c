// Stand-in for kotlin-reflect's LazyJavaPackageScope.KotlinClassLookupResult (R8's name DescriptorKind), a private
// sealed class that no public API offers; nothing in the app creates it.
package kinds;

public abstract class DescriptorKind {
}
