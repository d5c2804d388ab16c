/*
 * Function reference that creates a SemaphoreSegment linked to a previous one, using the same
 * argument handling as f_2.
 */
package W8

class g_2(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {

    /**
     * The id Number becomes a Long, prev is cast to SemaphoreSegment, and 0 is passed as the third
     * argument, so 7L and prev give segment 7 after prev.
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
         * Ready-made instance that carries createSegment's name, owner and JVM signature.
         */
        @JvmField
        val a = g_2(
            2,
            i_2::class.java,
            "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;",
            1,
        )
    }
}
