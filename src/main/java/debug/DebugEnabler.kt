package debug

import android.content.Context
import app.debugpanel.ConfigLambda
import app.debugpanel.DebugSection
import app.player.SwitchedCallback

/**
 * Debug mode: registers the debug panel's sections (basic information, remote debugger, AdMob and
 * AppLovin units). AppMetrica adds its own section when it starts.
 */
object DebugEnabler {
    fun enable(context: Context) {
        DebugPanelHandlers.handlers.add { SwitchedCallback(27)(it) as DebugSection }
        DebugPanelHandlers.handlers.add { SwitchedCallback(28)(it) as DebugSection }
        DebugPanelHandlers.handlers.add { SwitchedCallback(29)(it) as DebugSection }
        DebugPanelHandlers.handlers.add { ConfigLambda(0)(it) as DebugSection }
    }
}
