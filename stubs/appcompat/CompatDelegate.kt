package appcompat

import android.view.Window
import menu.MenuModel

/**
 * Stand-in for appcompat's AppCompatDelegateImpl (R8's name CompatDelegate), whose panel state and panel calls no
 * public API offers; nothing in the app creates it.
 */
interface CompatDelegate {
    val panels: Array<PanelState?>?
    val hasActionBar: Boolean
    val window: Window
    val isDestroyed: Boolean

    fun notifyPanelClosed(featureId: Int, panel: PanelState, menu: MenuModel)

    fun closePanel(panel: PanelState, doCallback: Boolean)
}

/** Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState (R8's name PanelState); nothing in the app creates it. */
interface PanelState {
    val featureId: Int
    val menu: MenuModel?
}
