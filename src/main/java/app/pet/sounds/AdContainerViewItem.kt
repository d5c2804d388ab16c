/*
 * Describes one ad container row in a binding-model list: the layout it inflates, the factory that
 * turns its view into a binding, and the callback run on bind. When the list binds the row, the
 * binding from AdContainerBindFunction is cast back and its root view is handed to onBind.
 * Equality and hash use id and onBind together.
 */
package app.pet.sounds

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ItemAdContainerViewItemBinding
import app.player.SwitchedCallback
import ui.binding.BindingModel

class AdContainerViewItem(
    val id: String,
    val onBind: SwitchedCallback
) : BindingModel() {
    override fun getDefaultLayout(): Int
        = R.layout.item_ad_container_view_item

    init {
        id(id)
    }

    override val bindMethod: (View) -> ViewBinding
        get() = AdContainerBindFunction

    override fun bindViewBinding(binding: ViewBinding) {
        // The cast holds because bindMethod yields this binding type; a binding of any other type
        // throws ClassCastException.
        val b = binding as ItemAdContainerViewItemBinding
        onBind(b.root)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdContainerViewItem) return false

        if (id != other.id) return false
        if (onBind != other.onBind) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + onBind.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdContainerViewItem(id=$id, onBind=$onBind)"
    }
}
