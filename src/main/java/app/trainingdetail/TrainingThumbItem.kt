/*
 * Binds one carousel thumbnail: Glide loads the image URL into the view, and a tap calls the
 * item's callback.
 */
package app.trainingdetail

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemTrainingThumbBinding
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R
import ui.binding.BindingModel
import util.throttleClickListener

/**
 * One video thumbnail in the programme detail's carousel; a tap runs [onClick].
 */
class TrainingThumbItem(val imageUrl: String, val onClick: () -> Unit) : BindingModel() {
    init {
        // The id depends only on the URL, so two thumbs with the same image get the same id.
        id("training_detail_video_$imageUrl")
    }

    override val bindMethod: (View) -> ViewBinding = ItemTrainingThumbBinding::bind

    override fun getDefaultLayout(): Int = R.layout.item_training_thumb

    override fun bindViewBinding(binding: ViewBinding) {
        val b = binding as ItemTrainingThumbBinding
        // Glide.with(view) ties the load to that view, so a rebind replaces the earlier request.
        Glide.with(b.image).load(imageUrl).into(b.image)
        b.image.throttleClickListener(R.color.ripple_tint) { onClick() }
    }
}
