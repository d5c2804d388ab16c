package app.format

/**
 * Display forms of the debug panel's values.
 */
object Strings {
    /**
     * The value as shown in a debug field: "Not set" when it is null or blank.
     */
    @JvmStatic
    fun describe(value: String?): String = if (value.isNullOrBlank()) "Not set" else value

    @JvmStatic
    fun toDisplay(value: String?): String = describe(value)
}
