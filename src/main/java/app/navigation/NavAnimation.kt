package app.navigation

import androidx.navigation.AnimBuilder
import app.player.SwitchedCallback

/** The navigation animations that SwitchedCallback's case sets, as an anim {} block. */
fun NavAnimation(kind: Int): AnimBuilder.() -> Unit = { SwitchedCallback(kind)(this) }
