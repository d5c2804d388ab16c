package app.text

/** Builds list ids such as "Discovery_3" from a prefix and a position. */
object IdFormatter {
    fun format(index: Int, prefix: String): String = prefix + index
}
