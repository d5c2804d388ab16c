package format

import java.util.Locale

/** A recording time in milliseconds as mm:ss, e.g. 65000 gives "01:05". */
fun format(millis: Long): String {
    val seconds = millis / 1000L
    return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L)
}
