/*
 * Describes one training-video row. It holds a TrainingStep and a navigation handler, takes an id
 * built from the step id, and binds through the shared DorriNexBindingFunction. When bound, it
 * loads the step image with Glide, whitens the thumbnail and shows the lock icon for a locked
 * step, sets the title, and attaches a ScreenActionThunk to the root through setupIcon.
 */
package app.training

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.viewbinding.ViewBinding
import app.callbacks2.ScreenActionThunk
import app.model.TrainingStep
import app.util.AnalyticsPluginBridge
import extensions.setupIcon
import ui.binding.BindingModel
import app.ui.binding.ItemDorriNexBinding
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.R

data class DorriNexViewItem(
    val model: TrainingStep,
    val onClick: TrainingNavigationHandler
) : BindingModel() {
    init {
        // For example, a step with id video_training_3 gets the id
        // training_video_with_reward_video_training_3.
        id("training_video_with_reward_" + model.id)
    }
    
    override val bindMethod: (View) -> ViewBinding = DorriNexBindingFunction.BIND

    override fun getDefaultLayout(): Int = R.layout.item_training_video

    override fun bindViewBinding(binding: ViewBinding) {
        val b = binding as ItemDorriNexBinding
        val root = b.rootLayout
        
        Glide.with(root)
            .load(model.imageRaw)
            .into(b.imageThumbnail)
            
        // Setting null for an unlocked step clears any overlay that a reused view still carries
        // from a locked step.
        b.imageThumbnail.foreground = if (model.locked) ColorDrawable(Color.parseColor("#80FFFFFF")) else null
        
        b.textTitle.text = model.name
        AnalyticsPluginBridge.setVisible(b.imageLock, model.locked)
        
        root.setupIcon(2131100246, ScreenActionThunk(this, 9))
    }
    
    override fun onBindViewBinding(binding: ViewBinding) {
        (binding as ItemDorriNexBinding).imageThumbnail.foregroundTintList = null
    }
}
