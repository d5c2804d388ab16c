package app.debugpanel

import android.content.Context

/**
 * The debug panel's sections, in the order they are shown: each factory builds its section when
 * the panel opens.
 */
object DebugRegistry {
    val sectionFactories: MutableList<(Context) -> DebugSection> = mutableListOf()
}
