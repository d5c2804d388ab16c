/*
 * Two-argument function reference whose invoke builds a SemaphoreSegment from a numeric id and a
 * previous segment, always passing 0 as the third argument.
 */
package W8

class f_2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * id may be any Number and is widened or truncated with toLong, so 3 and 3.9 both give id 3;
     * prev must be a SemaphoreSegment or the cast throws.
     */
    override fun invoke(id: Any?, prev: Any?): Any {
        return SemaphoreSegment(
            (id as Number).toLong(),
            prev as SemaphoreSegment,
            0,
        )
    }

    companion object {
        /**
         * Shared instance whose metadata describes createSegment on i_2 with two parameters.
         */
        @JvmField
        val a = f_2(
            2,
            i_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
