package com.norletor.dogtranslatorviews.presentation.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.screens.PageChangeDispatcher
import app.callbacks.MultiTypeCallback
import databinding.FragmentOnboardingBinding
import app.player.SwitchedCallback
import app.rating.ClickHandler
import kotlinx.coroutines.launch
import app.callbacks2.ActionClickListener
import observers.DataObserver
import onboardingui.BaseBindingFragment
import onboardingui.PagerAdapter
import pagers.PagerAttachment
import app.training.SwitchingSupplier

class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentOnboardingBinding.inflate(inflater, container, false)
    }

    /**
     * Kept in a field so that onDestroyView can unregister the same instance that setupView
     * registers.
     */
    private val pageChangeCallback = PageChangeDispatcher(this, 2)
    private var pagerAdapter: PagerAdapter? = null

    companion object {
        private const val SCREEN_NAME = "scOnboarding"

        // Index of the last onboarding page
        private const val MAX_PAGE = 4

        fun showNavigationViews(fragment: OnboardingFragment) {
            fragment.binding?.apply {
                dotsIndicator.isVisible = true
                imgAlpha.isVisible = true
                tvNext.isVisible = true
            }
        }
    }

    override fun getScreenName(): String {
        return SCREEN_NAME
    }

    /**
     * Returns false while no adapter exists or the view is gone. Returns true only at index
     * MAX_PAGE (4), which is the fifth page.
     */
    fun isLastPage(): Boolean {
        if (pagerAdapter == null) {
            return false
        }
        val currentItem = binding?.pager?.currentItem ?: return false
        return currentItem == MAX_PAGE
    }

    override fun setupView() {
        binding?.apply {
            ViewCompat.setOnApplyWindowInsetsListener(root, MultiTypeCallback(9))
            // The adapter outlives the view and is created once per fragment, so a recreated view
            // reattaches the same adapter.
            if (pagerAdapter == null) {
                pagerAdapter = PagerAdapter(SwitchedCallback(8))
            }
            pager.apply {
                offscreenPageLimit = 2
                adapter = pagerAdapter
                registerOnPageChangeCallback(pageChangeCallback)
            }
            // The dots indicator relies on the pager's adapter. Its data observer is registered
            // before the indicator is attached. With no adapter, setup fails with
            // IllegalStateException.
            val adapter = pager.adapter
            if (adapter != null) {
                adapter.registerAdapterDataObserver(DataObserver(SwitchingSupplier(dotsIndicator, 19), 2))
            } else {
                throw IllegalStateException(
                    "Please set an adapter to the view pager (1 or 2) or " +
                        "the recycler before initializing the dots indicator"
                )
            }
            // The pager is attached before refresh so the refresh reads the current pager state.
            dotsIndicator.pager = PagerAttachment(pager)
            dotsIndicator.refresh()
            title.setOnClickListener(ActionClickListener(this@OnboardingFragment, 7))
            card.setOnClickListener(ClickHandler(1, this@OnboardingFragment, this))
        }
        lifecycleScope.launch {
            showNavigationViews(this@OnboardingFragment)
        }
    }

    override fun onDestroyView() {
        // This runs before super while the binding is still available. Each new view registers the
        // callback again.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

}
