// Stand-in for okio 3's internal ResourceFileSystem (R8's name g9.e_2): b is its class loader, c
// the file system of its roots, e the root path. Nothing in the app creates it.
package g9

import java.io.File

class e_2(@JvmField val b: ClassLoader, @JvmField val c: f9.j_2) {
    companion object {
        @JvmField
        val e = File("/")
    }
}
