/*
 * Language picker screen with a banner ad. The save thumbnail's visibility follows the view
 * model's isLanguageSelected flag, and a KEY_FIRST_TIME argument hides the back photo. Taps on the
 * photo go back through an interstitial ad, and taps on the thumbnail go to
 * LanguageFragmentLambda. After the views are wired, ObserveStartedContinuation is started for
 * this fragment in the view lifecycle scope.
 */
package com.norletor.dogtranslatorviews.presentation.screens.language

import tracking.AdEventTracker.showAd as showInterstitial
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import ui.binding.ScreenTagged
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import app.ui.binding.AdRecyclerBinding
import com.norletor.dogtranslatorviews.R
import util.throttleClickListener
import util.showIf
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import language.InjectableFragment
import language.LanguageFragmentLambda
import language.LanguageViewModel
import language.ObserveStartedContinuation

@AndroidEntryPoint
class LanguageFragment : InjectableFragment<AdRecyclerBinding>(), ScreenTagged {

    override val screenTitle: String
        get() {
            return "scLanguage"
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return AdRecyclerBinding.bind(inflater.inflate(R.layout.ad_recycler, group, false))
    }

    val viewModel: LanguageViewModel by viewModels()

    /** Shows the save button a second after the latest pick (LanguageSelectionHandler). */
    var saveButtonJob: Job? = null

    override fun onViewReady() {
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // collect runs until the view's lifecycle scope ends and applies showIf to the
            // thumbnail for every state.
            viewModel.uiState.collect { state ->
                binding?.thumbnail?.showIf(state.isLanguageSelected)
            }
        }

        binding?.let {
            // When arguments or the key are missing this is false, so the screen opens in its
            // normal mode with a back photo.
            val isFirstTime = arguments?.getBoolean("KEY_FIRST_TIME") ?: false
            if (isFirstTime) {
                // This only sets the starting visibility; the uiState collector above also sets
                // the thumbnail's visibility through showIf.
                it.thumbnail.visibility = View.GONE
            }
            // The argument is read again here. When KEY_FIRST_TIME is true the photo is hidden;
            // otherwise it is shown.
            it.photo.showIf(!(arguments?.getBoolean("KEY_FIRST_TIME") ?: false))
            it.photo.throttleClickListener(R.color.ripple_tint) { onBackPressed() }
            it.thumbnail.throttleClickListener(R.color.ripple_tint) { LanguageFragmentLambda(this, 1).invoke() }
            HakiAdView.loadAd(it.adView)
        }
        // The list is shown, with the stored choice marked, each time the screen is started.
        viewLifecycleOwner.lifecycleScope.launch {
            ObserveStartedContinuation.observeStartedContinuation(this@LanguageFragment)
        }
    }

    override fun onBackPressed() {
        // The pop runs from the lambda handed to showInterstitial, not directly here.
        showInterstitial("scLanguage_BACK", AdType.INTERSTITIAL) { findNavController().popBackStack() }
    }
}
