/*
 * Draws one star of the rating dialog's five-star list from a RatingModel of its index and the
 * current rating value. A star is selected when the absolute rating reaches its index, so the
 * negative intro countdown fills stars just like a real rating. Taps pass the model back to the
 * dialog's callback.
 */
package app.rating

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.viewbinding.ViewBinding
import ui.binding.BindingModel
import app.ui.binding.ItemStarBinding
import extensions.setupIcon as setRippleClickListener
import com.norletor.dogtranslatorviews.R
import kotlin.math.abs

/**
 * A list item showing one star of the rating dialog.
 */
internal data class RatingStarItem(
  private val model: RatingModel,
  private val onClick: (RatingModel, View) -> Unit
) : BindingModel() {

  init {
    // The id depends only on the index, so each resubmitted list updates the same five stars
    // instead of replacing them.
    id("star_model_${model.index}")
  }

  override fun getDefaultLayout(): Int = R.layout.item_star

  override fun bindViewBinding(binding: ViewBinding) {
    (binding as ItemStarBinding).also {
      it.image.run {
        // For example, value -3 or 3 selects stars 1–3, and value 0 selects none.
        isSelected = abs(model.value) >= model.index

        // The 1000 ms spin plays only on the fifth star when the countdown reaches -5.
        if (isSelected && model.value == -5 && model.index == 5) {

          // Add animation when last item in list is reached
          val initialAnimatorSet = AnimatorSet().apply {
            playTogether(
              ObjectAnimator.ofFloat(this@run, "scaleX", 1f, 1.25f, 0.75f, 1f),
              ObjectAnimator.ofFloat(this@run, "scaleY", 1f, 1.25f, 0.75f, 1f),
              ObjectAnimator.ofFloat(this@run, "rotation", 0f, 120f, 240f, 360f)
            )
            interpolator = AccelerateDecelerateInterpolator()
            duration = 1000
          }
          initialAnimatorSet.start()
        }
      }
      it.root.setRippleClickListener(2131100246) { onClick(model, it.root) }
    }
  }

  override val bindMethod: (View) -> ViewBinding = StarBindingReference

  override fun toString(): String = "RatingStars(model=$model, onClick=$onClick)"

}
