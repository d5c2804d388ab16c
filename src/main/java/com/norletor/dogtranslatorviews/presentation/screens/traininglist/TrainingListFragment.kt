/*
 * Lists training programs from the view model's programCategorized flow and opens one when it is
 * tapped. onViewReady loads the banner, sets up the icon, and collects the flow in the view
 * lifecycle scope, rebuilding the list's models from each emission. A chosen program is passed
 * through navigation under "training_program", the same key that TrainingDetailFragment's delegate
 * reads.
 */
package com.norletor.dogtranslatorviews.presentation.screens.traininglist

import app.callbacks2.ActionDispatcher
import app.callbacks2.LambdaHandler
import app.callbacks2.ScreenActionThunk
import tracking.AdEventTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AdListBinding
import extensions.setupIcon
import kotlinx.coroutines.launch
import app.player.SwitchedCallback
import com.norletor.dogtranslatorviews.R
import programs.TrainingListViewModel
import ui.binding.BindingFragment
import ui.binding.ScreenTagged

@AndroidEntryPoint
class TrainingListFragment : BindingFragment<AdListBinding>(), ScreenTagged {

    override val screenTitle get() = "scTrainingList"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding =
        AdListBinding.inflate(inflater, container, false)

    private val viewModel: TrainingListViewModel by viewModels()

    override fun onViewReady() {
        binding?.apply {
            HakiAdView.loadAd(adView)
            icon.setupIcon(R.color.ripple_tint, ScreenActionThunk(this@TrainingListFragment, 11))
        }
        // Collection stops when the view is destroyed; binding is checked for null on each
        // emission, so late values are dropped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.programCategorized.collect { programList ->
                binding?.list?.withModels(ActionDispatcher(10, programList, this@TrainingListFragment))
            }
        }
    }

    override fun onBackPressed() {
        // Back goes through an interstitial request rather than leaving directly; LambdaHandler
        // is the action that follows.
        AdEventTracker.showAd("scTrainingList_Back_CLICK", AdType.INTERSTITIAL, LambdaHandler(this, 15))
    }

    fun navigateToTrainingProgram(trainingProgram: TrainingProgram) {
        // When navController is null, nothing happens and no navigation takes place.
        navController?.navigate(
            R.id.trainingProgramDetailFragment,
            bundleOf("training_program" to trainingProgram),
            navOptions { SwitchedCallback(15).invoke(this) }
        )
    }

    /** The training list items' tap (ActionDispatcher kind 10). */
    fun onTrainingProgramSelected(trainingProgram: TrainingProgram) = navigateToTrainingProgram(trainingProgram)
}
