package app.callbacks

/**
 * Joins the given parts into one string (the screens build their analytics event names with it).
 */
object StringFormatter {
    @JvmStatic
    fun format(vararg parts: String?): String = parts.joinToString("") { it.orEmpty() }
}
