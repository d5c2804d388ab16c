package widget

import menu.MenuEntry
import menu.MenuModel

/** Stand-in for appcompat's MenuItemHoverListener (R8's name HoverListener) with the merged class's member names. */
interface HoverListener {
    fun onHoverEnter(menu: MenuModel, item: MenuEntry)

    fun onHoverExit(menu: MenuModel, item: MenuEntry)
}

/** Stand-in for an unidentified library callback interface that WrapperAdapter implements without overriding a member. */
interface WidgetCallback
