package mediautil

import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Log
import androidx.media3.common.util.Util

/** R8's merge of media3's static helpers (Assertions, Log, Util); each member forwards to the one it stands for. */
object MediaUtil {
    @JvmStatic
    fun <T> checkStateNotNull(reference: T?): T = Assertions.checkStateNotNull(reference)

    @JvmStatic
    fun logError(tag: String, message: String, throwable: Throwable?) = Log.e(tag, message, throwable)

    @JvmStatic
    fun constrainValue(value: Long, min: Long, max: Long): Long = Util.constrainValue(value, min, max)
}
