package app.pet.sounds

import android.view.View
import androidx.viewbinding.ViewBinding
import app.databinding.ItemEvtaRexListBinding

/**
 * One shared instance used as the bind method of every EvtaRexListViewItem.
 */
object EvtaRexBindFunction : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding {
        return ItemEvtaRexListBinding.bind(view)
    }
}
