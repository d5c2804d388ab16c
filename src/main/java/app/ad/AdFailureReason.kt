package app.ad

/**
 * Why a session did not show an ad.
 */
enum class AdFailureReason {
    SHOW_IGNORED_BY_STRATEGY,
    SHOW_IGNORED_BY_OTHER,
    SHOW_FAILED,
    NETWORK_LOAD_FAILED,
    NETWORK_NO_FILL,
    ACTIVITY_KILLED,
    TIMEOUT;

    val code: Int
        get() = ordinal

    val message: String
        get() = name
}
