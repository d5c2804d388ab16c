package pagers

import android.view.Menu
import android.view.MenuItem
import menu.ShownMenu

/**
 * Stand-in for an R8 group of posted library tasks (R8's name DeferredTask). Kind 4 is appcompat's CascadingMenuPopup
 * hover task: close the next shown menu, then open the hovered item's submenu. What the other kinds do is not known.
 */
class DeferredTask(
    @JvmField val owner: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        if (kind != 4) throw UnsupportedOperationException("not part of this app")
        (first as ShownMenu?)?.menu?.close()
        val item = second as MenuItem
        if (item.isEnabled && item.hasSubMenu()) {
            // 4: appcompat's MenuBuilder flag that keeps the menu open while the submenu opens.
            (third as Menu).performIdentifierAction(item.itemId, 4)
        }
    }
}
