package supply

/** Stand-in for an unidentified library supplier interface that WrapperAdapter implements with get. */
interface ValueSupplier {
    fun get(): Any?
}
