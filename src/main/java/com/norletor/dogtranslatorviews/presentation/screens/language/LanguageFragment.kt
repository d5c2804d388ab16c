package com.norletor.dogtranslatorviews.presentation.screens.language

import ads.showInterstitial
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import ui.binding.ScreenTagged
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import app.ui.binding.AdRecyclerBinding
import extensions.setRippleClick
import extensions.setVisible
import kotlinx.coroutines.launch
import language.InjectableFragment
import language.LanguageViewModel
import navigation.NavigationRouter

class LanguageFragment : InjectableFragment<AdRecyclerBinding>(), ScreenTagged {

    override val screenTitle: String
        get() {
            return "scLanguage"
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return AdRecyclerBinding.bind(inflater.inflate(2131558490, group, false))
    }

    private val viewModel: LanguageViewModel by viewModels()

    override fun onViewReady() {
        // Each uiState emission sets the thumbnail's visibility from isLanguageSelected. This can
        // replace the GONE set below for a first run.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewModel.uiState.collect { state ->
                binding?.thumbnail?.setVisible(state.isLanguageSelected)
            }
        }

        binding?.let {
            // If there are no arguments or the key is absent, this counts as not first time.
            val isFirstTime = arguments?.getBoolean("KEY_FIRST_TIME") ?: false
            if (isFirstTime) {
                it.thumbnail.visibility = View.GONE
            }
            // On a first run the back control is hidden, so the screen can only be left through
            // the done action.
            it.photo.setVisible(!(arguments?.getBoolean("KEY_FIRST_TIME") ?: false))
            it.photo.setRippleClick(2131100246) { onBackPressed() }
            // The thumbnail doubles as the done button.
            it.thumbnail.setRippleClick(2131100246) { viewModel.onDoneClick() }
            HakiAdView.loadAd(it.adView)
        }
    }

    override fun onBackPressed() {
        showInterstitial("scLanguage_BACK", AdType.INTERSTITIAL) { findNavController().popBackStack() }
    }

    var router: NavigationRouter? = null
}
