package f9

import java.io.Closeable

/**
 * R8's name for okio's BufferedSource as SwitchingSupplier reads a zip: g readIntLe, j readShortLe,
 * i readLongLe, p skip, k readUtf8.
 */
class u_2(private val source: okio.BufferedSource) : Closeable {
    fun g(): Int = source.readIntLe()

    fun j(): Short = source.readShortLe()

    fun i(): Long = source.readLongLe()

    fun p(byteCount: Long) = source.skip(byteCount)

    fun k(byteCount: Long): String = source.readUtf8(byteCount)

    override fun close() = source.close()
}
