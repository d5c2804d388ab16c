// Stand-in for okio 3's internal EocdRecord (R8's name g9.d_2): a zip's entry count (a), central
// directory offset (b) and comment length (c).
package g9

class d_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Int)
