/*
 * Turns an inflated ad container row into its generated view binding; one instance serves all
 * rows.
 */
package app.pet.sounds

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ItemAdContainerViewItemBinding

object AdContainerBindFunction : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding {
        return ItemAdContainerViewItemBinding.bind(view)
    }
}
