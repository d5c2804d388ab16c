// Stand-in for okio 3's internal zip functions (R8's name g9.b_2): c writes a signature in hex, d
// reads one central-directory entry, b indexes entries by path.
package g9

import f9.u_2
import java.io.IOException

object b_2 {
    @JvmStatic
    fun c(value: Int): String = "0x" + Integer.toHexString(value)

    @JvmStatic
    fun d(source: u_2): f_2 {
        val signature = source.g()
        if (signature != 0x02014b50) throw IOException("bad zip: expected ${c(0x02014b50)} but was ${c(signature)}")
        // versions, flags, method, time, date, crc and both sizes
        source.p(24)
        val nameLength = source.j().toInt() and 0xffff
        val extraLength = source.j().toInt() and 0xffff
        val commentLength = source.j().toInt() and 0xffff
        // disk number and file attributes
        source.p(8)
        val offset = source.g().toLong() and 0xffffffffL
        val name = source.k(nameLength.toLong())
        source.p((extraLength + commentLength).toLong())
        return f_2("/$name", offset)
    }

    @JvmStatic
    fun b(entries: List<f_2>): Map<String, f_2> = entries.associateBy { it.a }
}
