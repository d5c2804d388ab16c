// Stand-in for okio 3's Path (R8's name f9.p_2): b makes the path of a file (the file itself here).
package f9

import java.io.File

object p_2 {
    @JvmStatic
    fun b(file: File): File = file.absoluteFile
}
