// R8's name for kotlin-reflect's ReflectProperties.LazySoftVal.
package reflection

typealias LazySoftValue = kotlin.reflect.jvm.internal.ReflectProperties.LazySoftVal<Any?>
