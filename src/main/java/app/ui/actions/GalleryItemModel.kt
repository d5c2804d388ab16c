/*
 * Turns one saved translation into a gallery row. It fills the title and file-name texts and wires
 * the row tap and the delete icon to the two callbacks, each given the same AudioModel.
 */
package app.ui.actions

import android.view.View
import androidx.viewbinding.ViewBinding
import app.ui.binding.ItemTranslateGalleryBinding
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import ui.binding.BindingModel

/** One saved translation in the gallery: a tap opens it ([onClick]), the icon deletes it ([deleteAction]). */
class GalleryItemModel(
    @JvmField val item: AudioModel,
    private val deleteAction: (Any?) -> Unit,
    @JvmField val onClick: (Any?) -> Any?
) : BindingModel() {

    init {
        // Both id and filePath go into the identity, e.g. id 3 with path a.wav gives
        // GALLERY_3_a.wav.
        id("GALLERY_${item.id}_${item.filePath}")
    }

    override val bindMethod: (View) -> ViewBinding = ItemTranslateGalleryBinding::bind

    override fun getDefaultLayout(): Int = R.layout.item_translate_gallery

    override fun bindViewBinding(binding: ViewBinding) {
        binding as ItemTranslateGalleryBinding
        binding.title.text = item.title
        binding.subtitle.text = item.name
        // Whatever onClick returns is discarded.
        binding.root.setOnClickListener { onClick(item) }
        binding.delete.setOnClickListener { deleteAction(item) }
    }
}
