// R8's name for kotlin-reflect's Annotations, as the library copies import it.
package annotations

typealias Annotations = kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
