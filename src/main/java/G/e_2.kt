package G

import f9.u_2

/** R8's name for okio's Okio facade: c is buffer(source). */
object e_2 {
    @JvmStatic
    fun c(source: okio.Source): u_2 = u_2(okio.Okio.buffer(source))
}
