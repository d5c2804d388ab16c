/*
 * Adapts ItemDorriNexBinding.bind into a function object that turns a View into its binding, so a
 * list item can hold it as its bind method.
 */
package app.training

import android.view.View
import app.ui.binding.ItemDorriNexBinding

class DorriNexBindingFunction(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : (View) -> ItemDorriNexBinding {
    override fun invoke(p0: View): ItemDorriNexBinding {
        return ItemDorriNexBinding.bind(p0)
    }

    companion object {
        /**
         * Exposed as a static field, so every caller shares one instance.
         */
        @JvmField
        val BIND = DorriNexBindingFunction(
            1,
            ItemDorriNexBinding::class.java,
            "bind",
            "bind(Landroid/view/View;)Lcom/norletor/dogtranslatorviews/databinding/ItemDorriNexBinding;",
            0
        )
    }
}
