package view.groups

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Window insets as the decompiled listeners read them: [impl] is the insets themselves. */
class InsetsHolder(val impl: WindowInsetsCompat) {
    /** The same insets, as MultiTypeCallback reads them. */
    val compat: WindowInsetsCompat get() = impl

    fun topInset(): Int = impl.systemWindowInsetTop

    override fun equals(other: Any?) = other is InsetsHolder && other.impl == impl

    override fun hashCode() = impl.hashCode()
}

/** An OnApplyWindowInsetsListener under the decompiled listeners' name and insets type. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun applyWindowInsets(v: View, insets: InsetsHolder): InsetsHolder

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        applyWindowInsets(v, InsetsHolder(insets)).impl
}
