/*
 * Shows one TrainingProgram from the "training_program" argument: thumbnail on its theme color,
 * name, description, and a carousel whose models come from ActionDispatcher kind 9 holding the
 * program. The card, icon and back press hand off to callback objects built with this fragment,
 * and back first requests an interstitial. The icon and banner are set up even when no program was
 * passed.
 */
package com.norletor.dogtranslatorviews.presentation.screens.trainingdetail

import app.callbacks2.ActionClickListener
import app.callbacks2.ActionDispatcher
import tracking.AdEventTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import delegates.MediaModelDelegate
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AdCarouselBinding
import detail.TrainingDetailClickListener
import app.trainingdetail.VideoClickAdapter
import com.norletor.dogtranslatorviews.R
import extensions.setupIcon
import ui.binding.BindingFragment
import ui.binding.ScreenTagged

@AndroidEntryPoint
class TrainingDetailFragment : BindingFragment<AdCarouselBinding>(), ScreenTagged {

    override val screenTitle get() = "scTrainingDetail"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        AdCarouselBinding.inflate(inflater, container, false)

    val trainingProgram: TrainingProgram? by MediaModelDelegate(TrainingProgram::class.java, null, "training_program")

    override fun onViewReady() {
        trainingProgram?.let { tp ->
            binding?.apply {
                image.apply {
                    setImageResource(tp.thumbnail)
                    setBackgroundColor(tp.themeColor)
                }
                // The name goes into the view with id price, and the description into title.
                price.text = tp.name
                title.text = tp.description
                // Sets the carousel to show three items across the screen.
                carousel.setNumViewsToShowOnScreen(3f)
            }
            binding?.card?.setOnClickListener(
                ActionClickListener(this, 20)
            )

            binding?.carousel?.run {
                // withModels builds the carousel items through the dispatcher, which holds the
                // program for them.
                withModels(ActionDispatcher(9, tp, this@TrainingDetailFragment))
            }
        }
        binding?.icon?.run {
            setupIcon(R.color.ripple_tint, VideoClickAdapter(this@TrainingDetailFragment, 0))
        }
        binding?.adView?.run {
            HakiAdView.loadAd(this)
        }
    }

    override fun onBackPressed() {
        AdEventTracker.showAd("scTrainingDetail_BACK", AdType.INTERSTITIAL, TrainingDetailClickListener(this, 0))
    }
}
