/*
 * Single shared function that binds an inflated item_training_card view to its
 * ItemTrainingCardBinding.
 */
package app.training

import android.view.View
import androidx.viewbinding.ViewBinding
import com.norletor.dogtranslatorviews.databinding.ItemTrainingCardBinding

object TrainingCardBinder : (View) -> ViewBinding {
    override fun invoke(view: View): ViewBinding {
        return ItemTrainingCardBinding.bind(view)
    }
}
