/*
 * Plays training videos in a pager, either one DorriNexModel from "single_training_video_key" or
 * the videos of a TrainingProgram from "training_program_key". onViewReady wires the icon, card,
 * banner and animation listener, creates the adapter if needed, attaches it and pageChangeCallback
 * to the pager, and then submits the videos. onDestroyView reverses the pager registration and
 * drops the adapter, so the next view gets a new adapter.
 */
package com.norletor.dogtranslatorviews.presentation.screens.dorrinex

import app.callbacks2.ActionClickListener
import app.callbacks2.ScreenActionThunk
import tracking.AdEventTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import delegates.MediaModelDelegate
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AnimatedAdBinding
import extensions.setupIcon
import util.showIf
import app.screens.PageChangeDispatcher
import app.discovery.DiscoveryPagerAdapter
import app.discovery.ItemDiffCallback
import app.discovery.LottieAnimatorListener
import app.dorrinex.DorriNexBaseFragment
import ui.binding.ScreenTagged
import app.dorrinex.DorriNexActionHandler
import app.dorrinex.DorriNexViewModel
import com.norletor.dogtranslatorviews.R

@AndroidEntryPoint
class DorriNexFragment : DorriNexBaseFragment<AnimatedAdBinding>(), ScreenTagged {

    var adapter: DiscoveryPagerAdapter? = null

    val dorriNex: DorriNexModel? by MediaModelDelegate(DorriNexModel::class.java, null, "single_training_video_key")

    val dorriNexProgram: TrainingProgram? by MediaModelDelegate(TrainingProgram::class.java, null, "training_program_key")

    val viewModel: DorriNexViewModel by viewModels()

    private val pageChangeCallback = PageChangeDispatcher(this, 3)

    override val screenTitle get() = "scDorriNex"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        AnimatedAdBinding.inflate(inflater, container, false)

    override fun onViewReady() {
        binding?.run {
            // The program card appears only when a program argument was passed.
            card.showIf(dorriNexProgram != null)
            icon.setupIcon(R.color.ripple_tint, ScreenActionThunk(this@DorriNexFragment, 12))
            card.setOnClickListener(
                ActionClickListener(this@DorriNexFragment, 24)
            )
            HakiAdView.loadAd(adView)
            animation.addAnimatorListener(LottieAnimatorListener(this@DorriNexFragment, 1))
        }
        // The adapter is created only when absent; onDestroyView sets it back to null.
        if (adapter == null) {
            adapter =
                DiscoveryPagerAdapter(this@DorriNexFragment, ItemDiffCallback(2), 1)
        }

        binding?.pager?.apply {
            // The qualified name is needed because, inside apply, a bare adapter would refer to
            // the pager's own property.
            adapter = this@DorriNexFragment.adapter
            setOffscreenPageLimit(-1)
            registerOnPageChangeCallback(pageChangeCallback)
        }

        // If both arguments are present, both lists are submitted one after the other, with the
        // program's videos last.
        dorriNex?.let {
            adapter?.submitList(listOf(it))
        }
        dorriNexProgram?.let {
            adapter?.submitList(it.videos)
        }
    }

    override fun onBackPressed() {
        AdEventTracker.showAd("scDorriNex_BACK", AdType.INTERSTITIAL, DorriNexActionHandler(this, 1))
    }

    override fun onDestroyView() {
        // Removes the callback that onViewReady registered, while binding still reaches the pager;
        // the adapter is cleared afterwards so it does not outlive this view.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        adapter = null
        super.onDestroyView()
    }
}
