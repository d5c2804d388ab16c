package menu

/** R8's name for MenuItem (appcompat's menus hand their MenuItemImpl as one). */
typealias MenuEntry = android.view.MenuItem
