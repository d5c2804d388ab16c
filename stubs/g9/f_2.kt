// Stand-in for okio 3's internal ZipEntry (R8's name g9.f_2): its path in the zip (a) and the offset
// of its local header (e).
package g9

class f_2(@JvmField val a: String, @JvmField val e: Long)
