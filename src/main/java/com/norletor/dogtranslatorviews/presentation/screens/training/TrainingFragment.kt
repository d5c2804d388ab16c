/*
 * Builds the training screen. An Epoxy controller of training programs feeds a ViewPager2 with a
 * page transformer based on a 100dp offset. Three views and the back icon get click handlers. Two
 * jobs run in the view lifecycle scope: one collects viewModel.programs into the controller, and
 * the other runs TrainingStartCoroutine. The controller is created in onViewReady when the field
 * is null and dropped in onDestroyView after the pager is detached, so every view gets a fresh
 * one.
 */
package com.norletor.dogtranslatorviews.presentation.screens.training

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import tracking.AdEventTracker
import app.training.HandlerThreadFactory
import app.training.HiltFragmentBase
import app.training.TrainingClickListener
import app.training.TrainingNavigationHandler
import app.training.TrainingViewModel
import app.ui.binding.HomeScreenBinding
import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.MainApplication
import com.norletor.dogtranslatorviews.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import app.training.TrainingStartCoroutine
import ui.binding.ScreenTagged
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrainingFragment : HiltFragmentBase<HomeScreenBinding>(), ScreenTagged {
    val viewModel: TrainingViewModel by viewModels()
    /**
     * This holds the Epoxy controller, not a RecyclerView adapter, and it is null between views.
     */
    var adapter: TrainingProgramPagerAdapter? = null
    override val screenTitle: String
        get() = "scTraining"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = HomeScreenBinding.bind(inflater.inflate(R.layout.home_screen, container, false))

    override fun onViewReady() {
        // It is created before binding is checked, so the collector below still has a target when
        // binding is null.
        if (adapter == null) adapter = TrainingProgramPagerAdapter(TrainingNavigationHandler(this, 0))
        binding?.apply {
            // Set up click listeners
            thumbnail.setOnClickListener(TrainingClickListener(this@TrainingFragment, 0))

            // ViewPager2 takes the controller's RecyclerView adapter. The !! holds because the
            // line above has just filled the field.
            pager.adapter = adapter!!.adapter
            // One page on each side of the current one stays bound.
            pager.offscreenPageLimit = 1
            // 100dp converted to pixels
            val offset = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                100f,
                MainApplication.instance!!.resources.displayMetrics
            ).toInt()
            // The pixel offset is truncated by toInt(). For example, 100dp at density 3.0 gives
            // 300 px, which goes to HandlerThreadFactory kind 0.
            pager.setPageTransformer(HandlerThreadFactory(offset, 0))
            secondCard.setOnClickListener(TrainingClickListener(this@TrainingFragment, 1))
            firstCard.setOnClickListener(TrainingClickListener(this@TrainingFragment, 2))
            icon.setOnClickListener { navigateBack() }
        }

        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Each emission passes the whole list to setData, which rebuilds the Epoxy models.
            viewModel.programs.collect { adapter?.setData(it) }
        }
        // The video list and the refresh of lock states on resume.
        viewLifecycleOwner.lifecycle.coroutineScope.launch(block = TrainingStartCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Navigation back happens only through the onStart callback of showAd.
     */
    override fun onBackPressed() = AdEventTracker.showAd(
        placement = "scTraining_BACK",
        adType = AdType.INTERSTITIAL,
        onStart = { navController?.popBackStack() },
    )

    /**
     * Detaches the pager adapter and drops the controller when the view is destroyed
     */
    override fun onDestroyView() {
        // Clearing the pager's adapter first unhooks the old view's RecyclerView. Nulling the
        // field then makes the next onViewReady build a new controller.
        binding?.pager?.adapter = null
        adapter = null
        super.onDestroyView()
    }
}
