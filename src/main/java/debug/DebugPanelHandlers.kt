package debug

import android.content.Context
import app.debugpanel.DebugRegistry
import app.debugpanel.DebugSection

/**
 * The name start-up code uses for the debug panel's section factories (the same list).
 */
object DebugPanelHandlers {
    val handlers: MutableList<(Context) -> DebugSection>
        get() = DebugRegistry.sectionFactories
}
