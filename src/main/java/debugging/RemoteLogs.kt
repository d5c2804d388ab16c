package debugging

import zerobranch.androidremotedebugger.source.local.LogLevel

/**
 * The log lines kept for the remote debugger, the newest last; the oldest go beyond [MAX_LINES].
 */
object RemoteLogs {
    const val MAX_LINES = 500

    val lines = ArrayDeque<String>()

    @Synchronized
    fun add(line: String) {
        lines.addLast(line)
        while (lines.size > MAX_LINES) lines.removeFirst()
    }
}

/**
 * Hands one log line to the remote debugger.
 */
fun LogLevel.logRemote(tag: String, message: String, throwable: Throwable?) {
    RemoteLogs.add("$name/$tag: $message" + if (throwable != null) "\n${throwable.stackTraceToString()}" else "")
}
