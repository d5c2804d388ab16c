/*
 * Shows a finished TrainingProgram, read from the "training_program" argument, with a row of five
 * intensity rating cards. onViewReady fills the caption and avatar from the program. It gives
 * every card the same ColorStateList and a ClickDispatcher that carries the card's intensity, and
 * wires the image and the two lower cards to CompleteClickListener with kinds 0, 1 and 2. A
 * coroutine tied to the view lifecycle then checks the card for each intensity the view model
 * emits. Back first requests an interstitial, with CompleteBackAction as the action that follows.
 */
package com.norletor.dogtranslatorviews.presentation.screens.bridetra

import tracking.AdEventTracker
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import delegates.MediaModelDelegate
import com.android.haki.ads.base.AdType
import com.google.android.material.card.MaterialCardView
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import completion.CompleteBackAction
import completion.CompleteClickListener
import completion.TrainingCompleteViewModel
import app.ui.binding.GalleryItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.ClickDispatcher
import bridetra.LifecycleStartCollector
import com.norletor.dogtranslatorviews.R
import ui.binding.BindingFragment
import ui.binding.ScreenTagged

class BrideTraFragment : BindingFragment<GalleryItemBinding>(), ScreenTagged {

    val viewModel: TrainingCompleteViewModel by viewModels()

    val trainingProgram: TrainingProgram? by MediaModelDelegate(TrainingProgram::class.java, null, "training_program")

    override val screenTitle get() = "scBrideTra"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        GalleryItemBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        // Without a program or a binding no views are filled or wired, but the intensity
        // collection below still starts.
        trainingProgram?.let { tp ->
            binding?.let { b ->
                b.image.setOnClickListener(CompleteClickListener(this, 0))
                b.caption.text = getString(R.string.completed_program, tp.name)

                b.avatar.apply {
                    setImageResource(tp.thumbnail)
                    setBackgroundColor(tp.themeColor)
                }

                val chosenColor = ResourcesCompat.getColor(resources, R.color.rating_selected, null)
                val colors = intArrayOf(
                    chosenColor,
                    ResourcesCompat.getColor(resources, R.color.rating_unselected, null)
                )
                // The first matching state spec wins, so selected cards get rating_selected and
                // all others get rating_unselected; the colors array must stay in the same order
                // as the state array.
                val themeList = ColorStateList(arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf(-android.R.attr.state_selected)), colors)
                // cardViewMap is built again on each read, so this loop and the collector below
                // both use the tiles of the current binding.
                for ((intensity, card) in cardViewMap) {
                    card.setCardBackgroundColor(themeList)
                    card.setOnClickListener(ClickDispatcher(intensity, 1, this))
                }
                b.secondCard.setOnClickListener(CompleteClickListener(this, 1))
                b.firstCard.setOnClickListener(CompleteClickListener(this, 2))
            }
        }

        // The job is cancelled with the view lifecycle, so emissions after onDestroyView do not
        // touch old views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            // An intensity outside 1..5, or one that arrives while binding is null, finds no card
            // and is ignored; cards checked earlier are not unchecked here.
            viewModel.intensity.collect {
                cardViewMap[it]?.apply {
                    isChecked = true
                }
            }
        }
        // The rating's card states, title and banner.
        viewLifecycleOwner.lifecycleScope.launch { LifecycleStartCollector(this@BrideTraFragment)() }
    }

    // Intensity level (1 to 5) mapped to the card that selects it.
    val cardViewMap: Map<Int, MaterialCardView>
        get() = binding?.let {
            // Falls back to an empty map when binding is null, so lookups and the loop above find
            // nothing.
            mapOf(
                1 to it.tile1, 2 to it.tile2, 3 to it.tile3, 4 to it.tile4, 5 to it.tile5
            )
        } ?: mapOf()

    override fun onBackPressed() {
        AdEventTracker.showAd("scBrideTra_BACK", AdType.INTERSTITIAL, CompleteBackAction(this, 0))
    }
}
