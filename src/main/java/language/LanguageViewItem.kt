/*
 * Binds one language row among BindingModel items by loading the flag, setting the nameLocale text
 * and choosing a card color by selection state. Taps are forwarded to a LanguageSelectionHandler
 * along with this row's LanguageModel.
 */
package language

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.viewbinding.ViewBinding
import ui.binding.BindingModel
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R
import app.ui.binding.ItemLanguageBinding
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel

data class LanguageViewItem(
    val languageModel: LanguageModel,
    val onClick: LanguageSelectionHandler,
) : BindingModel() {
    init {
        // Items are identified by nameLocale.
        id(languageModel.language.nameLocale)
    }

    override fun getDefaultLayout(): Int = R.layout.item_language
    override val bindMethod: (View) -> ViewBinding = ItemLanguageBinding::bind

    override fun bindViewBinding(binding: ViewBinding) {
        binding as ItemLanguageBinding
        val image = binding.image
        val requestManager = Glide.with(image.context)
        val model = languageModel
        val flagImg = requestManager.load(model.language.flagImg)
        val thumbnail = binding.thumbnail
        flagImg.into(thumbnail)

        binding.nameView.text = model.language.nameLocale

        image.setCardBackgroundColor(
            ColorStateList.valueOf(
                if (model.isSelected) Color.parseColor("#FF02BE87") else Color.parseColor("#FFEAF1FC")
            )
        )
        // Passes the model captured in this item, so a tap reports the row's LanguageModel as it
        // was when bound.
        image.setOnClickListener {
            onClick(languageModel)
        }
    }

    override fun unbindViewBinding(binding: ViewBinding) {
        binding as ItemLanguageBinding
        // Clears the flag so a recycled row does not briefly show the previous language's image.
        binding.thumbnail.setImageDrawable(null)
    }
}
