// R8's name for kotlin's Function0 (a no-argument lambda).
package functions

typealias Thunk = () -> Any?
