package app.ui.actions

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemTranslateGalleryBinding
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import ui.binding.BindingModel

/** One saved translation in the gallery: a tap opens it ([clickHandler]), the icon deletes it ([deleteAction]). */
class GalleryItemModel(
    private val model: AudioModel,
    private val deleteAction: (Any?) -> Unit,
    private val clickHandler: (Any?) -> Any?
) : BindingModel() {

    init {
        id("GALLERY_${model.id}_${model.filePath}")
    }

    override val bindMethod: (View) -> ViewBinding = ItemTranslateGalleryBinding::bind

    override fun getDefaultLayout(): Int = R.layout.item_translate_gallery

    override fun bindViewBinding(binding: ViewBinding) {
        binding as ItemTranslateGalleryBinding
        binding.title.text = model.title
        binding.subtitle.text = model.name
        binding.root.setOnClickListener { clickHandler(model) }
        binding.delete.setOnClickListener { deleteAction(model) }
    }
}
