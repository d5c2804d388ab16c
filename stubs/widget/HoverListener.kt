package widget

import android.view.MenuItem
import menu.MenuModel

/** Stand-in for appcompat's MenuItemHoverListener (R8's name HoverListener) with the merged class's member names. */
interface HoverListener {
    fun onHoverEnter(menu: MenuModel, item: MenuItem)

    fun onHoverExit(menu: MenuModel, item: MenuItem)
}

/** Stand-in for an unidentified library callback interface that WrapperAdapter implements without overriding a member. */
interface WidgetCallback
