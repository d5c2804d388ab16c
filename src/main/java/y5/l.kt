package y5

/** R8's name for kotlin.collections' CollectionsKt: P is listOf(element). */
object l {
    @JvmStatic
    fun <T> P(element: T): List<T> = listOf(element)

    /** CameraX's Logger.e, which R8 merged into this class as x. */
    @JvmStatic
    fun x(tag: String, message: String) = androidx.camera.core.Logger.e(tag, message)
}
