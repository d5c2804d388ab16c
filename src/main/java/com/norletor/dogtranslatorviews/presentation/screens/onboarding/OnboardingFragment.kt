/*
 * Runs the onboarding pager: a ViewPager2 backed by a PagerAdapter, a dots indicator tied to it,
 * and click handlers on the title and card. onViewReady registers pageChangeCallback and
 * onDestroyView unregisters that same instance. isLastPage checks the pager's current index
 * against MAX_PAGE. startMainScreen writes the first-run flag and then requests an interstitial
 * whose callback is a LambdaHandler.
 */
package com.norletor.dogtranslatorviews.presentation.screens.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.screens.PageChangeDispatcher
import app.ui.binding.AdPagerBinding
import app.player.SwitchedCallback
import app.rating.ClickHandler
import kotlinx.coroutines.launch
import app.callbacks2.ActionClickListener
import app.callbacks2.LambdaHandler
import app.pet.KeyValueStore
import app.pet.StorageKeys
import com.android.haki.ads.base.AdType
import onboardingui.PagerAdapter
import tracking.AdEventTracker
import ui.binding.BindingFragment

class OnboardingFragment : BindingFragment<AdPagerBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return AdPagerBinding.inflate(inflater, container, false)
    }

    /**
     * Kept as one instance so the exact object registered on the pager can be unregistered later.
     */
    private val pageChangeCallback = PageChangeDispatcher(this, 2)
    @JvmField
    var pagerAdapter: PagerAdapter? = null

    companion object {
        private const val SCREEN_NAME = "scOnboarding"

        // Index of the last onboarding page
        private const val MAX_PAGE = 4

        @JvmStatic
        fun showNavigationViews(fragment: OnboardingFragment) {
            fragment.binding?.apply {
                dotsIndicator.isVisible = true
                imgAlpha.isVisible = true
                tvNext.isVisible = true
            }
        }
    }

    override val screenTitle: String get() {
        return SCREEN_NAME
    }

    /**
     * Returns false when there is no adapter or no binding. With MAX_PAGE 4, currentItem 4 gives
     * true and 3 gives false.
     */
    fun isLastPage(): Boolean {
        if (pagerAdapter == null) {
            return false
        }
        val currentItem = binding?.pager?.currentItem ?: return false
        return currentItem == MAX_PAGE
    }

    override fun onViewReady() {
        binding?.apply {
            // Only the top and bottom inset values become padding, with left and right set to
            // zero. The insets are returned unconsumed, so child views still receive them.
            ViewCompat.setOnApplyWindowInsetsListener(root) { view, insets -> insets.getInsets(7).let { view.setPadding(0, it.top, 0, it.bottom) }; insets }
            if (pagerAdapter == null) {
                pagerAdapter = PagerAdapter(SwitchedCallback(8))
            }
            pager.apply {
                // Keeps two pages on each side of the current one built.
                offscreenPageLimit = 2
                adapter = pagerAdapter
                registerOnPageChangeCallback(pageChangeCallback)
            }
            // The dots indicator follows the pager's adapter; with no adapter, attaching fails with
            // IllegalStateException.
            dotsIndicator.setViewPager2(pager)
            title.setOnClickListener(ActionClickListener(this@OnboardingFragment, 7))
            card.setOnClickListener(ClickHandler(1, this@OnboardingFragment, this))
        }
        lifecycleScope.launch {
            showNavigationViews(this@OnboardingFragment)
        }
    }

    /**
     * Onboarding is done: the first run is over, and home opens (after the interstitial) with
     * onboarding taken off the back stack (LambdaHandler 11).
     */
    suspend fun startMainScreen() {
        // The first-run flag is written before the interstitial is requested.
        KeyValueStore(requireContext()).set(StorageKeys.KEY_FIRST_TIME, false)
        AdEventTracker.showAd("scOnboarding_Done_CLICK", AdType.INTERSTITIAL, LambdaHandler(this, 11))
    }

    override fun onDestroyView() {
        // Unregistered before super so the pager stops calling back into this fragment once its
        // view is gone.
        binding?.pager?.unregisterOnPageChangeCallback(pageChangeCallback)
        super.onDestroyView()
    }

}
