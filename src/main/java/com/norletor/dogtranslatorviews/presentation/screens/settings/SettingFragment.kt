/*
 * Wires the settings screen on the update_card layout. The icon gets ScreenActionThunk kind 8, and
 * the two cards get SettingsClickListener kinds 0 and 1. No state is kept. Back presses go through
 * showAd with SettingsCallback kind 1 as onStart.
 */
package com.norletor.dogtranslatorviews.presentation.screens.settings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import tracking.AdEventTracker
import app.callbacks2.ScreenActionThunk
import extensions.setupIcon
import app.ui.binding.UpdateCardBinding
import com.norletor.dogtranslatorviews.R
import settings.SettingsCallback
import settings.SettingsClickListener
import ui.binding.BindingFragment
import ui.binding.ScreenTagged

class SettingFragment : BindingFragment<UpdateCardBinding>(), ScreenTagged {

    override val screenTitle: String
        get() = "scSetting"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding = UpdateCardBinding.bind(inflater.inflate(R.layout.update_card, container, false))

    override fun onViewReady() {
        binding?.apply {
            icon.setupIcon(R.color.ripple_tint, ScreenActionThunk(this@SettingFragment, 8))

            // The cards share one listener class, told apart only by kind 0 or 1.
            firstCard.setOnClickListener(SettingsClickListener(this@SettingFragment, 0))

            secondCard.setOnClickListener(SettingsClickListener(this@SettingFragment, 1))
        }
    }

    /**
     * No adType is passed here, so the default for showAd applies.
     */
    override fun onBackPressed() = AdEventTracker.showAd(
        placement = "scSetting_BACK",
        onStart = SettingsCallback(this, 1),
    )
}
