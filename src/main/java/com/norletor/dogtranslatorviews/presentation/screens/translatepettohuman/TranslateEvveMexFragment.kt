/*
 * Builds a two-card screen whose images show a dog or a cat according to the TYPE argument, with
 * the card colours following the selection state and click listeners bound to this fragment. The
 * title and the subject image are wired to the same screen action, RepeatOnResumedLambda is
 * launched in the view lifecycle scope, and the subtitle bounces without end. The animator is kept
 * in a field so that onDestroyView can cancel it before the view is released.
 */
package com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman

import app.callbacks2.ScreenActionThunk
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.CardGridBinding
import util.throttleClickListener
import appcontext.AppContextHolder
import kotlinx.coroutines.launch
import delegates.MediaModelDelegate
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import app.evvemex.GeneratedFragmentBase
import app.evvemex.EvveMexClickListener
import app.evvemex.RepeatOnResumedLambda
import app.evvemex.TranslateEvveMexViewModel
import com.norletor.dogtranslatorviews.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslateEvveMexFragment : GeneratedFragmentBase<CardGridBinding>() {

    @JvmField var bounceAnimator: ObjectAnimator? = null

    /**
     * Compared against TYPE_DOG in onViewReady. Any other value, including null, shows the cat
     * image.
     */
    val argument: String? by MediaModelDelegate(String::class.java, "TYPE_DOG", "TYPE")

    val viewModel: TranslateEvveMexViewModel by viewModels()

    override val screenTitle: String
        get() {
        return "scTranslateEvveMex"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return CardGridBinding.bind(inflater.inflate(R.layout.card_grid, container, false))
    }

    override fun onViewReady() {
        // Without a binding nothing is set up, not even the animation.
        val viewBinding = this.binding ?: return
        val context = context
        // Images and card colours need a context. When it is missing, only this block is skipped
        // and the click wiring and animation below still run.
        if (context != null) {
            val imageDrawable = ContextCompat.getDrawable(
                context,
                if (argument == "TYPE_DOG") R.drawable.img_dog else R.drawable.img_cat
            )

            viewBinding.image1.setImageDrawable(imageDrawable)
            viewBinding.image2.setImageDrawable(imageDrawable)

            // State sets are matched in order: a selected card takes the first colour, and the
            // empty set at the end matches every other state.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_selected),
                intArrayOf()
            )
            val colors = IntArray(2)
            val resources = requireContext().resources
            colors[0] = resources.getColor(R.color.selected_card, null)
            // Unselected cards are opaque white.
            colors[1] = Color.WHITE

            val colorStateList = ColorStateList(states, colors)
            viewBinding.primaryCard.setCardBackgroundColor(colorStateList)
            viewBinding.secondaryCard.setCardBackgroundColor(colorStateList)
            // Both cards use the same listener class, told apart by index: 0 for the secondary
            // card and 1 for the primary card.
            viewBinding.secondaryCard.setOnClickListener(EvveMexClickListener(this, 0))
            viewBinding.primaryCard.setOnClickListener(EvveMexClickListener(this, 1))
        }
        val currentBinding = this.binding
        if (currentBinding != null) {
            currentBinding.title.throttleClickListener(R.color.ripple_tint) { ScreenActionThunk(this, 16)() }
            // The record button (the subject image) runs the same record/stop action.
            currentBinding.image4.throttleClickListener(R.color.ripple_tint) { ScreenActionThunk(this, 16)() }
        }

        viewLifecycleOwner.lifecycleScope.launch(block = RepeatOnResumedLambda(this))
        // Throws if the holder has no context yet.
        val appContext = AppContextHolder.context!!
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so this converts 20 dp to pixels. At density 2.0
        // the subtitle travels 40 px.
        val dpToValue = TypedValue.applyDimension(
            1,
            20.0f,
            appContext.resources.displayMetrics
        )
        // With infinite repeats in reverse mode and linear timing from a null
        // interpolator, the subtitle moves down and back once every 1000 ms.
        val animator = ObjectAnimator.ofFloat(viewBinding.subtitle, "translationY", 0.0f, dpToValue).apply {
            duration = 500L
            interpolator = null
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
        // Kept so that onDestroyView can stop the endless animation.
        bounceAnimator = animator
    }

    override fun onDestroyView() {
        // Cancelling first stops the infinite animator from going on driving the subtitle of a
        // destroyed view.
        bounceAnimator?.cancel()
        bounceAnimator = null
        super.onDestroyView()
    }

    companion object {
        /** PagerTabsAdapter's name for this companion. */
        @JvmField
        val INSTANCE = this
    }
}
