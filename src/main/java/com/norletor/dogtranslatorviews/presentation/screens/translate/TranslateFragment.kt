/*
 * Shows a header over a three-page tab pager, with tab titles attached through TabLayoutMediator,
 * a banner ad loaded into adView and the header icon wired to a screen action. The adapter lives
 * only as long as the view, and a back press is handed to the ad tracker.
 */
package com.norletor.dogtranslatorviews.presentation.screens.translate

import app.callbacks2.LambdaHandler
import app.callbacks2.ScreenActionThunk
import app.screens.PagerTabsAdapter
import tracking.AdEventTracker
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.binding.HeaderTabPagerBinding
import util.throttleClickListener
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.dogtranslatorviews.R
import ui.binding.ScreenTagged
import ui.binding.BindingFragment

class TranslateFragment : BindingFragment<HeaderTabPagerBinding>(), ScreenTagged {
    private var pagerAdapter: PagerTabsAdapter? = null

    override val screenTitle: String = "scTranslate"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return HeaderTabPagerBinding.bind(inflater.inflate(R.layout.tab_pager2, container, false))
    }

    override fun onViewReady() {
        // Builds an adapter only when none is held. Because onDestroyView clears it, each new view
        // gets a fresh adapter.
        if (pagerAdapter == null) {
            pagerAdapter = PagerTabsAdapter(this, 3)
        }
        binding?.apply {
            pager.adapter = pagerAdapter
            TabLayoutMediator(tabLayout, pager, TranslateTabTitles(this@TranslateFragment)).attach()
            HakiAdView.loadAd(adView)
            icon.throttleClickListener(R.color.ripple_tint) { ScreenActionThunk(this@TranslateFragment, 14)() }
        }
    }

    override fun onBackPressed() {
        // Back handling runs nowhere else here: LambdaHandler is passed as the callback of the
        // interstitial request tagged scTranslate_BACK.
        AdEventTracker.showAd("scTranslate_BACK", AdType.INTERSTITIAL, LambdaHandler(this, 17))
    }

    override fun onDestroyView() {
        // Drops the adapter, which was built with this fragment, before the view goes away.
        pagerAdapter = null
        super.onDestroyView()
    }
}
