package app.evvemex

/**
 * State of one record page. [isHumanToPet] is the chosen direction (true = human to pet, the
 * primary card), [recordCount] the recording time in ms, [result] the chosen AudioModel or
 * EvveMexModel. The Java helpers read the same values as the fields value and model.
 */
data class TranslateState(
    @JvmField val status: TranslateStatus,
    val recordCount: Long,
    @JvmField val isHumanToPet: Boolean,
    val result: Any?
) {
    @JvmField
    val value: Long = recordCount

    @JvmField
    val model: Any? = result

    companion object {
        /** copy() with default arguments for Java: a set bit in [mask] keeps that field (bit 0 = status). */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyDefault(
            state: TranslateState,
            status: TranslateStatus?,
            recordCount: Long,
            isHumanToPet: Boolean,
            result: Any?,
            mask: Int
        ): TranslateState = TranslateState(
            if (mask and 1 != 0) state.status else status!!,
            if (mask and 2 != 0) state.recordCount else recordCount,
            if (mask and 4 != 0) state.isHumanToPet else isHumanToPet,
            if (mask and 8 != 0) state.result else result
        )
    }
}
