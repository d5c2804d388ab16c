/*
 * Describes one training program card for a BindingModel-based list: it takes a stable id from the
 * program's id, names the card layout, and when bound fills in the card colour, a Glide-loaded
 * thumbnail and the title. TrainingCardBinder turns the inflated view into the binding that
 * bindViewBinding then receives.
 */
package app.training

import android.view.View
import androidx.viewbinding.ViewBinding
import app.callbacks2.ActionClickListener
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.databinding.ItemTrainingCardBinding
import ui.binding.BindingModel

data class CarouselTrainingProgramItem(
    val trainingProgram: TrainingProgram,
    val onClick: (TrainingProgram) -> Unit
) : BindingModel() {

    init {
        // Two items built for programs with the same id get the same id here.
        id("training_program_pager_${trainingProgram.id}")
    }

    override fun getDefaultLayout(): Int = R.layout.item_training_card;

    override fun bindViewBinding(binding: ViewBinding) {
        // This cast holds only because bindMethod is TrainingCardBinder, which builds an
        // ItemTrainingCardBinding.
        val itemBinding = binding as ItemTrainingCardBinding;

        itemBinding.cardView.setCardBackgroundColor(trainingProgram.themeColor);
        Glide.with(itemBinding.root)
            .load(trainingProgram.thumbnail)
            .into(itemBinding.thumbnailImage);
        itemBinding.titleText.text = trainingProgram.name;

        // The listener is given this item and the number 16, not the onClick lambda itself.
        itemBinding.root.setOnClickListener(ActionClickListener(this, 16));
    }

    /**
     * Builds the binding from the already inflated view; whatever it returns is what
     * bindViewBinding casts.
     */
    override val bindMethod: (View) -> ViewBinding = TrainingCardBinder

    override fun toString(): String =
        "CarouselTrainingProgramViewItem(trainingProgram=$trainingProgram, onClick=$onClick)"
}
