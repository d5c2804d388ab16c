package formatting

import java.util.Locale

/** A play time in milliseconds as mm:ss, e.g. 65000 gives "01:05". */
fun formatDuration(millis: Long): String {
    val seconds = millis.coerceAtLeast(0L) / 1000L
    return String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L)
}

/** A file size in bytes as "12 KB" or "1.5 MB"; empty for no size. */
fun formatFileSize(bytes: Long): String = when {
    bytes <= 0L -> ""
    bytes < 1024L * 1024L -> String.format(Locale.US, "%d KB", (bytes + 1023L) / 1024L)
    else -> String.format(Locale.US, "%.1f MB", bytes / (1024.0 * 1024.0))
}
