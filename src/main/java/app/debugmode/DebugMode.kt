/*
 * Turns the remote debugger on with a context, or off, for the debug panel.
 */
package app.debugmode

import android.content.Context
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

/**
 * The debug panel's remote-debugger switch.
 */
object DebugMode {
    fun enable(context: Context) {
        AndroidRemoteDebugger.init(context)
    }

    fun disable() {
        AndroidRemoteDebugger.stop()
    }
}
