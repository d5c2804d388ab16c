/*
 * Shows a pager with two tabs, labelled words and quiz, above a banner ad, and leaves the screen
 * through an interstitial ad. onViewReady creates the adapter if it is missing, wires the back
 * icon, links the tab strip to the pager, registers a page callback and loads the banner.
 * onDestroyView drops the adapter and unregisters that same callback before the base teardown
 * runs.
 */
package com.norletor.dogtranslatorviews.presentation.screens.game

import tracking.AdEventTracker.showAd as showInterstitial
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import ui.binding.ScreenTagged
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.dogtranslatorviews.R
import app.ui.binding.TabPagerAdBinding
import util.throttleClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.discovery.HiltGameFragment
import app.discovery.IdlePageCallback
import app.screens.PagerTabsAdapter

@AndroidEntryPoint
class GameFragment : HiltGameFragment<TabPagerAdBinding>(), ScreenTagged {

    override val screenTitle: String
        get() {
            return "scGame"
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        // attachToRoot is false, so the container attaches the inflated root and the binding wraps
        // that root.
        return TabPagerAdBinding.bind(inflater.inflate(R.layout.tab_pager_ad, group, false))
    }

    private var pagerAdapter: PagerTabsAdapter? = null

    /**
     * One callback instance is kept in a field so the object registered in onViewReady is the same
     * one unregistered in onDestroyView.
     */
    private val pageChangeCallback = IdlePageCallback()

    override fun onViewReady() {
        // An existing adapter is reused; because onDestroyView nulls it, the next view gets a new
        // one.
        if (pagerAdapter == null) {
            pagerAdapter = PagerTabsAdapter(this, 1)
        }
        binding?.let {
            it.icon.throttleClickListener(R.color.ripple_tint) {
                onBackPressed()
            }

            it.pager.adapter = pagerAdapter

            // Position 0 is labelled words and every other position is labelled quiz, so position
            // 1 shows quiz.
            TabLayoutMediator(it.tabs, it.pager) { tab, position ->
                tab.text =
                    if (position == 0) getString(R.string.words) else getString(
                        R.string.quiz
                    )
            }.attach()

            it.pager.registerOnPageChangeCallback(
                pageChangeCallback
            )

            HakiAdView.loadAd(it.adView)
        }
    }

    override fun onBackPressed() {
        // The back stack is popped only from the lambda handed to showInterstitial, not directly
        // here.
        showInterstitial("scGame_BACK", AdType.INTERSTITIAL) { findNavController().popBackStack() }
    }

    override fun onDestroyView() {
        pagerAdapter = null
        binding?.pager?.unregisterOnPageChangeCallback(
            pageChangeCallback
        )
        super.onDestroyView()
    }
}
