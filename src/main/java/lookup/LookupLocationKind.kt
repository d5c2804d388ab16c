package lookup

/** R8's name for kotlin-reflect's NoLookupLocation. */
typealias LookupLocationKind = kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation
