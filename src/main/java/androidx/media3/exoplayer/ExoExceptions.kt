// The forms of media3's exceptions that R8 inlined: ExoTimeoutException by its message, and the
// private ExoPlaybackException(type, cause, errorCode), built through its public factory.
package androidx.media3.exoplayer

fun ExoTimeoutException(message: String) = ExoTimeoutException(
    if (message == "Player release timed out.") ExoTimeoutException.TIMEOUT_OPERATION_RELEASE
    else if (message == "Setting foreground mode timed out.") ExoTimeoutException.TIMEOUT_OPERATION_SET_FOREGROUND_MODE
    else if (message == "Detaching surface timed out.") ExoTimeoutException.TIMEOUT_OPERATION_DETACH_SURFACE
    else ExoTimeoutException.TIMEOUT_OPERATION_UNDEFINED
)

fun ExoPlaybackException(type: Int, cause: Throwable, errorCode: Int): ExoPlaybackException =
    if (type == ExoPlaybackException.TYPE_UNEXPECTED) {
        ExoPlaybackException.createForUnexpected(cause as RuntimeException, errorCode)
    } else {
        throw UnsupportedOperationException("not part of this app")
    }
