// Stand-in for okio 3's ZipFileSystem (R8's name f9.D_2), whose constructor is Kotlin-internal: a
// read-only view of a zip file, kept here as its path, the file system it is on and its entries by
// path.
package f9

import java.io.File

class D_2(val zipPath: File, val fileSystem: j_2, val entries: Map<String, g9.f_2>)
