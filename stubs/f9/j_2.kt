// Stand-in for okio 3's FileSystem (R8's name f9.j_2; okio 3 is not on this app's class path, which
// has okio 1): a = the system file system; c opens a file for reading. Only SwitchingSupplier's
// class-path branch uses it, and nothing in the app creates that branch's payload.
package f9

import java.io.Closeable
import java.io.File
import java.io.FileInputStream

abstract class j_2 {
    abstract fun c(path: File): ReadOnlyFile

    companion object {
        @JvmField
        val a: j_2 = object : j_2() {
            override fun c(path: File) = ReadOnlyFile(path)
        }
    }
}

/** A file opened for reading: b is its size, d a source from the given offset. */
class ReadOnlyFile(private val file: File) : Closeable {
    fun b(): Long = file.length()

    fun d(offset: Long): okio.Source = okio.Okio.source(FileInputStream(file).also { it.channel.position(offset) })

    override fun close() {
    }
}
