package app.reminder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.norletor.dogtranslatorviews.R
import ui.binding.BindingModel

/**
 * A fixed list row without data: kind 0 is the reminder list's header, kind 1 the inline ad row
 * that the gallery puts between its items.
 */
class HeaderModel(private val kind: Int) : BindingModel() {
    override val bindMethod: (View) -> ViewBinding =
        if (kind == 0) HeaderBindingAdapter.BINDER else { view -> ViewBinding { view } }

    override fun getDefaultLayout(): Int =
        if (kind == 0) R.layout.view_item_create_reminder_header else R.layout.item_ad_container_view_item

    override fun bindViewBinding(binding: ViewBinding) {
        // The gallery's ad row shows its inline ad once bound.
        if (kind == 1) (binding.root as? com.android.haki.ads.base.HakiAdView)?.load()
    }
}
