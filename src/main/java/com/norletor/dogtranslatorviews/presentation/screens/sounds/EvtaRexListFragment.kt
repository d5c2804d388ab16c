/*
 * Hosts the EvtaRex sounds screen: a two-page ViewPager2 with a TabLayout and a banner ad view.
 * The pager adapter is kept in a field so that the tab titles can be read from it. It is cleared
 * in onDestroyView, so each new view gets a fresh adapter. One TabSelectionListener, built with
 * the fragment, is added to the tabs of each view. Back presses show an interstitial whose onStart
 * pops the back stack, and onButtonClick reuses that path.
 */
package com.norletor.dogtranslatorviews.presentation.screens.sounds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import tracking.AdEventTracker
import app.pet.sounds.HiltSoundsFragmentBase
import app.pet.sounds.EvtaRexListViewModel
import app.pet.sounds.TabSelectionListener
import app.screens.PagerTabsAdapter
import app.ui.binding.AdTabPagerBinding
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.dogtranslatorviews.R
import ui.binding.ScreenTagged
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EvtaRexListFragment : HiltSoundsFragmentBase<AdTabPagerBinding>(), ScreenTagged {
    override val screenTitle: String
        get() = "scEvtaRex"
    val viewModel: EvtaRexListViewModel by viewModels()
    /**
     * This is null before the first view and after onDestroyView.
     */
    private var adapter: PagerTabsAdapter? = null
    /**
     * It is created once per fragment instance, not per view, so the same instance is added to
     * every new TabLayout.
     */
    private val tabListener = TabSelectionListener(this, 0)

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = AdTabPagerBinding.bind(
        inflater.inflate(R.layout.ad_tab_pager, container, false)
    )

    override fun onViewReady() {
        binding?.apply {
            // Set up back button
            icon.setOnClickListener { navigateBack() }

            // Set up ViewPager and TabLayout
            if (adapter == null) adapter = PagerTabsAdapter(this@EvtaRexListFragment, 2)
            // The adapter is created with a page count of 2 only when the field is null, so a
            // reused view state gets a new one.
            pager.adapter = adapter

            // attach() needs the pager's adapter set first. The mediator then makes one tab per
            // page, titled by getPageTitle(position), and the title is null if adapter is null.
            TabLayoutMediator(tabs, pager) { tab, position ->
                tab.text = adapter?.getPageTitle(position)
            }.attach()

            // Add tab selection listener
            tabs.addOnTabSelectedListener(tabListener)

            HakiAdView.loadAd(adView)
        }
    }

    override fun onBackPressed() = AdEventTracker.showAd(
        placement = "scEvtaRex_BACK",
        adType = AdType.INTERSTITIAL,
        onStart = { navController?.popBackStack() },
    )

    /** The toolbar's back button (ActionClickListener kind 15). */
    fun onButtonClick() = onBackPressed()

    override fun onDestroyView() {
        // The field is cleared before super runs. This releases the adapter, which was built with
        // this fragment, and makes the next onViewReady create a new one.
        adapter = null
        super.onDestroyView()
    }
}
