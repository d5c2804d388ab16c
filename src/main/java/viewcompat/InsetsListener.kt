package viewcompat

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import view.groups.InsetsHolder

/** R8's name for OnApplyWindowInsetsListener, with the insets as an InsetsHolder. */
interface InsetsListener : OnApplyWindowInsetsListener {
    fun onApplyInsets(view: View, insets: InsetsHolder): InsetsHolder

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat =
        onApplyInsets(v, InsetsHolder(insets)).impl
}
