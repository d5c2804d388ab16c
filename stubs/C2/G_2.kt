// Stand-in for an unidentified library class (R8's name C2.G_2) whose d() SwitchingSupplier's
// kind 16 calls; nothing in the app creates it.
package C2

abstract class G_2 {
    abstract fun d(): Any?
}
