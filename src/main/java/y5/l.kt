package y5

/** R8's name for kotlin.collections' CollectionsKt: P is listOf(element). */
object l {
    @JvmStatic
    fun <T> P(element: T): List<T> = listOf(element)
}
