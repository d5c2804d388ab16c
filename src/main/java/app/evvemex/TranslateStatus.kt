package app.evvemex

/** Where the record page is: idle, recording (timer running), choosing the result, result ready. */
enum class TranslateStatus {
    NONE,
    IS_RECORDING,
    SAVING,
    RECORDED
}
