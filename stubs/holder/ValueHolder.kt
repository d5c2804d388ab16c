package holder

/** Stand-in for an unidentified library class whose value WrapperAdapter's get hands out; nothing in the app creates it. */
interface ValueHolder {
    val value: Any?
}
