package naming

/** Stand-in for kotlin-reflect's Name (R8's name Identifier): it holds the name's text. */
class Identifier(private val text: String) {
    fun asText() = text

    override fun toString() = text
}
