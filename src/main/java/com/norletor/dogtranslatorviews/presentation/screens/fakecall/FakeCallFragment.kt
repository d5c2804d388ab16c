/*
 * Hosts the fake call feature as a tabbed pager, with each tab's label and icon chosen by
 * position: position 1 is the screen tab and every other position is the voice tab. The adapter is
 * built when the view is ready. The tab mediator ties the tabs to the pager, and a page-change
 * callback is registered. onDestroyView drops the adapter and unregisters the callback before the
 * view goes. Back shows an interstitial and pops only from its callback.
 */
package com.norletor.dogtranslatorviews.presentation.screens.fakecall

import tracking.AdEventTracker.showAd
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TabPagerBinding
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.material.tabs.TabLayoutMediator
import com.norletor.dogtranslatorviews.R
import app.screens.FakeCallComponentFragment
import app.screens.PageChangeDispatcher
import dagger.hilt.android.AndroidEntryPoint
import app.screens.FakeCallViewModel
import app.screens.PagerTabsAdapter
import ui.binding.ScreenTagged

@AndroidEntryPoint
class FakeCallFragment : FakeCallComponentFragment<TabPagerBinding>(), ScreenTagged {
    override val screenTitle: String get() = "scFakeCall"
    /**
     * JvmField exposes the lazy view-model holder as a plain field, the same one vm delegates to.
     */
    @JvmField
    val viewModelDelegate = viewModels<FakeCallViewModel>()
    private val vm by viewModelDelegate

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): TabPagerBinding = TabPagerBinding.inflate(inflater, container, false)

    private var pagerAdapter: PagerTabsAdapter? = null

    /**
     * Created once per fragment instance, so the object registered in onViewReady is the same one
     * unregistered in onDestroyView.
     */
    private val onPageChange = PageChangeDispatcher(this, 0)

    override fun onViewReady() {
        binding?.apply {
            icon.setOnClickListener {
                onBackPressed()
            }
            // onDestroyView sets this back to null, so a recreated view gets a fresh adapter.
            if (pagerAdapter == null) pagerAdapter = PagerTabsAdapter(this@FakeCallFragment, 0)
            pager.adapter = pagerAdapter
            TabLayoutMediator(
                tabs, pager
            ) { tab, position ->
                tab.text = when (position) {
                    // Position 1 gets the screen label and icon; 0 and any other position get
                    // voice.
                    1 -> getString(R.string.screen)
                    else -> getString(R.string.voice)
                }

                when (position) {
                    1 -> R.drawable.dogscreen
                    else -> R.drawable.dogvoice
                }.also {
                    tab.setIcon(it)
                }
            }.attach()
            pager.registerOnPageChangeCallback(onPageChange)
            HakiAdView.loadAd(adView)
        }
    }

    override fun onBackPressed() {
        showAd("scFakeCall_BACK", AdType.INTERSTITIAL) {
            findNavController().popBackStack()
        }
    }

    override fun onDestroyView() {
        pagerAdapter = null
        // Unregistered before super, so the pager stops holding this callback once its view is
        // torn down.
        binding?.pager?.unregisterOnPageChangeCallback(onPageChange)
        super.onDestroyView()
    }


}
