// R8's name for the value type of kotlin-reflect's ReflectProperties.LazySoftVal (its type parameter, erased).
package softvalues

typealias SoftInitialValue = Any
