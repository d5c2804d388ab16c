package listutil

/** R8's name for kotlin.collections' List.firstOrNull, as kotlin-reflect's JavaDescriptorResolver calls it. */
object ListHelpers {
    @JvmStatic
    fun soleOrNull(list: List<*>): Any? = list.firstOrNull()
}
