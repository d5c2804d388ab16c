// Stand-in for okio 3's internal ResourceFileSystem companion (R8's name R6.c_2): m keeps a zip
// entry unless it is a class file.
package R6

object c_2 {
    @JvmStatic
    fun m(path: String): Boolean = !path.endsWith(".class", ignoreCase = true)
}
