package menu

import android.os.Handler
import android.view.Menu

/** Stand-in for appcompat's MenuBuilder (R8's name MenuModel) as the merged menu callbacks see it; nothing in the app creates it. */
interface MenuModel : Menu {
    fun rootMenu(): MenuModel
}

/** Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (R8's name ShownMenu); nothing in the app creates it. */
interface ShownMenu {
    val menu: MenuModel
}

/**
 * Stand-in for appcompat's CascadingMenuPopup (R8's name CascadingPopup): its submenu hover handler and the menus it
 * shows, which no public API offers. Nothing in the app creates it.
 */
interface CascadingPopup {
    val handler: Handler
    val shownMenus: List<*>
}

/** Stand-in for appcompat's MenuPresenter.Callback (R8's name MenuCallback) with the merged class's member names. */
interface MenuCallback {
    fun onMenuClosed(menu: MenuModel, allMenusAreClosing: Boolean)

    fun onSubMenuOpened(menu: MenuModel): Boolean
}
