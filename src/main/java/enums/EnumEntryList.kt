/*
 * Exposes an enum's entries array as a read-only, serializable list whose lookups use each
 * constant's ordinal as its index.
 */
package enums

import kotlin.collections.AbstractList as BaseList

import java.io.Serializable

class EnumEntryList<T : Enum<T>>(
    @JvmField val entries: Array<T>
) : BaseList<T>(), Serializable {

    override val size: Int get() = entries.size

    /**
     * A constant whose ordinal falls outside the array or lands on another entry is reported
     * absent instead of throwing.
     */
    override fun contains(element: T): Boolean =
        entries.getOrNull(element.ordinal) === element

    override fun get(index: Int): T {
        val length = entries.size
        if (index !in 0..<length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (entries.getOrNull(ordinal) !== element) return -1
        return ordinal
    }

    override fun lastIndexOf(element: T): Int = indexOf(element)
}
