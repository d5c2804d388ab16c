// Stand-in for the Android Remote Debugger library (not served): only the log levels the app's
// logging tree maps Android log priorities to.
package zerobranch.androidremotedebugger.source.local

import android.util.Log

enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR),
    ASSERT(Log.ASSERT)
}
