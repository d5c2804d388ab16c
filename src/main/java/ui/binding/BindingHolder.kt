/*
 * Epoxy holder that builds its view binding by applying the supplied bind function to the item
 * view when bindView is called.
 */
package ui.binding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder

public class BindingHolder(bindMethod: (View) -> ViewBinding) : EpoxyHolder() {
    public lateinit var viewBinding: ViewBinding

    public val bindMethod: (View) -> ViewBinding = bindMethod

    override fun bindView(itemView: View) {
        viewBinding = bindMethod(itemView)
    }
}
