package view.groups

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/** Window insets as the decompiled listeners read them: [impl] is the insets themselves. */
class InsetsHolder(val impl: WindowInsetsCompat)

/** An OnApplyWindowInsetsListener under the decompiled listeners' name and insets type. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun applyWindowInsets(v: View, insets: InsetsHolder): InsetsHolder

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        applyWindowInsets(v, InsetsHolder(insets)).impl
}
