package kinds

/** R8's name for kotlin-reflect's LightClassOriginKind. */
typealias OriginKind = kotlin.reflect.jvm.internal.impl.load.java.structure.LightClassOriginKind
