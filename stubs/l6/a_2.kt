// Stand-in for an unidentified library task (R8's name l6.a_2, kind 3) that SwitchingSupplier's kind
// 19 posts to its handler; nothing in the app creates that handler.
package l6

class a_2(private val handler: d_2, private val kind: Int) : Runnable {
    override fun run() {
        throw UnsupportedOperationException("not part of this app: task $kind of $handler")
    }
}
