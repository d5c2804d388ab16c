// Stand-in for the Android Remote Debugger library (not served): its on-device debug web server
// (port 8080) is not rebuilt. Only the switch the debug panel calls: init starts it (enabled),
// stop ends it.
package zerobranch.androidremotedebugger

import android.content.Context

object AndroidRemoteDebugger {
    @JvmStatic
    var enabled: Boolean = false
        private set

    @JvmStatic
    fun init(context: Context) {
        enabled = true
    }

    @JvmStatic
    fun stop() {
        enabled = false
    }
}
