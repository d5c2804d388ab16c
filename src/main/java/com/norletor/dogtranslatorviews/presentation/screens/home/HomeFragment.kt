/*
 * Main menu of the app: five cards each open a feature screen and the top icon opens settings.
 * Every tap goes through navigateTo, which uses single-top navigation.
 */
package com.norletor.dogtranslatorviews.presentation.screens.home

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.coroutineScope
import androidx.navigation.navOptions
import androidx.viewbinding.ViewBinding
import com.norletor.dogtranslatorviews.R
import app.ui.binding.AdCardsBinding
import util.throttleClickListener
import ui.binding.BindingFragment
import kotlinx.coroutines.launch

class HomeFragment : BindingFragment<AdCardsBinding>() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override val screenTitle: String
        get() {
            return "scHome"
        }

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): ViewBinding {
        return AdCardsBinding.bind(inflater.inflate(R.layout.ad_cards, group, false))
    }

    override fun onViewReady() {
        binding?.let {
            // The cards use plain click listeners. Only the settings icon uses
            // throttleClickListener with the ripple tint.
            it.card5.setOnClickListener {
                navigateTo(R.id.chooseAudioMainScreen)
            }
            it.card1.setOnClickListener {
                navigateTo(R.id.translateChooseScreen)
            }
            it.card2.setOnClickListener {
                navigateTo(R.id.trainDogScreen)
            }
            it.card3.setOnClickListener {
                navigateTo(R.id.gameScreen)
            }
            it.card4.setOnClickListener {
                navigateTo(R.id.palletScreen)
            }
            it.icon.throttleClickListener(R.color.ripple_tint) {
                navigateTo(R.id.settingsScreen)
            }
        }
    }

    /**
     * If navController gives null, the tap does nothing.
     */
    private fun navigateTo(id: Int) {
        navController?.navigate(
            id, null,
            navOptions {
                // If the destination is already on top of the back stack it is reused rather than
                // pushed again, so a double tap on card3 leaves one game screen.
                launchSingleTop = true
            }
        )
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
        }
    }
}
