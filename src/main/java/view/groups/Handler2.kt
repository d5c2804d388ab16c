// R8's name for androidx.core's OnApplyWindowInsetsListener, with the insets as an InsetsHolder.
package view.groups

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

interface Handler2 : OnApplyWindowInsetsListener {
    fun onApplyWindowInsets(view: View, insets: InsetsHolder): InsetsHolder

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyWindowInsets(v, InsetsHolder(insets)).impl
}
