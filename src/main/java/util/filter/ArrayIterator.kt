package util.filter

/**
 * A read-only iterator over an array. remove always throws.
 */
public class ArrayIterator<T>(array: Array<out T>) : MutableIterator<T> {
    public val delegate: Iterator<T>

    /** Returns `true` if the iteration has more elements. */
    override fun hasNext(): Boolean {
        return delegate.hasNext()
    }

    /** Returns the next element in the iteration. */
    override fun next(): T {
        return delegate.next()
    }

    /** Throws [UnsupportedOperationException], as removal is not supported for this iterator. */
    override fun remove() {
        throw UnsupportedOperationException()
    }

    init {
        // The array iterator is created once, at construction.
        delegate = array.iterator()
    }
}
