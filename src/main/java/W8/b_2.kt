/*
 * Callback that ignores its argument and calls f.f(null) on the held d_2; when e is nonzero it
 * first sets d_2.g on f to null.
 */
package W8

class b_2(
    @JvmField val f: d_2,
    @JvmField val g: c_2,
    @JvmField val e: Int,
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(cause: Any?): Any {
        return when (e) {
            0 -> {
                f.f(null)
                Unit
            }
            else -> {
                // Clear the owner before releasing
                d_2.g.set(f, null)
                f.f(null)
                Unit
            }
        }
    }
}
