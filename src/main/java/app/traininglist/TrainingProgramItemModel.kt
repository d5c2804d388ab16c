/*
 * Turns one training programme into a list row. It builds the row's identity from the programme
 * and names the layout and binder. On each bind it fills the card's colour, picture and title and
 * sets the tap handler.
 */
package app.traininglist

import android.view.View
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.databinding.ItemTrainingCardBinding
import ui.binding.BindingModel
import util.throttleClickListener

/**
 * One programme in the training list; a tap hands the programme to [onClick].
 */
class TrainingProgramItemModel(
    @JvmField val program: TrainingProgram,
    @JvmField val onClick: (TrainingProgram) -> Unit,
) : BindingModel() {
    /**
     * The identity uses program.id alone, so two programmes with id 5 would both get
     * training_program_list_5.
     */
    init {
        id("training_program_list_${program.id}")
    }

    override val bindMethod: (View) -> ViewBinding = ItemTrainingCardBinding::bind

    override fun getDefaultLayout(): Int = R.layout.item_training_program

    override fun bindViewBinding(binding: ViewBinding) {
        val b = binding as ItemTrainingCardBinding
        b.cardView.setCardBackgroundColor(program.themeColor)
        // Glide loads the thumbnail in the background and ties the request to the root view.
        Glide.with(b.root).load(program.thumbnail).into(b.thumbnailImage)
        b.titleText.text = program.name
        b.root.throttleClickListener(R.color.ripple_tint) { onClick(program) }
    }
}
