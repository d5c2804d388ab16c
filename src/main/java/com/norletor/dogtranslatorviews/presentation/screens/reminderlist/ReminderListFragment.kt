/*
 * Runs the reminder list screen on the ad_image_recycler layout. When the view is ready, the list
 * gets a sticky-header linear layout manager, the icon and banner each get a throttled
 * ReminderClickListener, and the ad view is loaded. ReminderStartedCollector is then launched in
 * the view lifecycle's coroutine scope. Back presses show an interstitial, and a selected
 * reminder's model goes to ReminderAddClickHandler.
 */
package com.norletor.dogtranslatorviews.presentation.screens.reminderlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.viewbinding.ViewBinding
import tracking.AdEventTracker
import util.throttleClickListener
import app.reminder2.ReminderClickListener
import ui.binding.BindingFragment
import app.reminder2.ReminderListViewModel
import app.reminder2.ReminderAddClickHandler
import app.reminder2.ReminderStartedCollector
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import app.ui.binding.AdImageRecyclerBinding
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.R
import kotlinx.coroutines.launch
import ui.binding.ScreenTagged

class ReminderListFragment : BindingFragment<AdImageRecyclerBinding>(), ScreenTagged {
    /**
     * viewModels() scopes the instance to this fragment and creates it lazily on first access.
     */
    val viewModel: ReminderListViewModel by viewModels()

    /**
     * The back-press placement uses this same tag with a _BACK suffix.
     */
    override val screenTitle: String
        get() = "scReminderList"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = AdImageRecyclerBinding.bind(inflater.inflate(R.layout.ad_image_recycler, container, false))

    override fun onViewReady() {
        // If binding is null, no list, listener or ad setup happens.
        binding?.apply {
            val layoutManager = StickyHeaderLinearLayoutManager(requireContext())
            list.layoutManager = layoutManager

            // Both listeners share one class and differ only by the kind argument: 0 for the icon
            // and 1 for the banner.
            icon.throttleClickListener(R.color.ripple_tint, ReminderClickListener(this@ReminderListFragment, 0))
            banner.throttleClickListener(R.color.ripple_tint, ReminderClickListener(this@ReminderListFragment, 1))
            HakiAdView.loadAd(adView)
        }

        // This uses the view's lifecycle rather than the fragment's, so the launched job ends with
        // the view even if the fragment stays on the back stack.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            ReminderStartedCollector(this@ReminderListFragment).invoke(this)
        }
    }

    /**
     * Popping the back stack is handed to showAd as onStart, so navigation happens only when
     * showAd calls that callback.
     */
    override fun onBackPressed() = AdEventTracker.showAd(
        placement = "scReminderList_BACK",
        adType = AdType.INTERSTITIAL,
        onStart = { navController?.popBackStack() },
    )

    /** A reminder's card opens it in the create screen for editing, after the interstitial. */
    fun onReminderSelected(model: ReminderModel) {
        ReminderAddClickHandler(this, model, 1).invoke(null)
    }
}
