// Stand-in for an unidentified R8-merged media3 factory class that SwitchedAction's case 0 creates
// (kind 28) and drops; it holds the kind given. Nothing in the app uses it.
package factories

class SwitchedFactory(val kind: Int)
