/*
 * Plays the pet sound passed in the arguments and drives its screen. The panel pulses while the
 * sound plays, a countdown shows the timer, and switches and a seek bar feed handler objects.
 * onCreate sets the shared-element transitions. onViewReady builds the pulse animator, loads the
 * argument sound into the view model's state and player, wires the listeners and starts collectors
 * on the view model's flows. Those collectors share animatorSet, starting or cancelling it. onStop
 * and onDestroyView turn off flashing, then the timer and playback.
 */
package com.norletor.dogtranslatorviews.presentation.screens.evtarex

import tracking.AdEventTracker.showAd as showLoadingForInterstitial
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionInflater
import androidx.viewbinding.ViewBinding
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.R
import databinding.FragmentPetSoundBinding
import delegates.MediaModelDelegate
import extensions.setOnTouch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.callbacks2.ScreenActionThunk
import app.callbacks2.TouchDispatcher
import app.model.PetSound
import ui.binding.ScreenTagged
import app.evtarex.BaseHiltFragment
import app.evtarex.CardViewAnimatorListener
import app.evtarex.EvtaRexSwitchListener
import app.evtarex.EvtaRexViewModel
import app.discovery.MultiSeekBarListener
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavOptions
import androidx.appcompat.app.AlertDialog
import app.evtarex.TimerDropdownLaunchJob
import app.evtarex.startEvtaRexState
import app.evtarex.startEvtaRexTimer
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import ui.binding.BindingFragment

@AndroidEntryPoint
class EvtaRexFragment : BaseHiltFragment<FragmentPetSoundBinding>(), ScreenTagged {

    /**
     * Inflated without attaching to the container; the fragment machinery adds the root view
     * itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentPetSoundBinding.inflate(inflater, container, false)
    }

    /**
     * Holds the panel pulse. It is rebuilt on each onViewReady, started while uiStateFlow reports
     * isPlaying, and cancelled when playback stops or the timer reaches zero.
     */
    @JvmField var animatorSet: AnimatorSet? = null
    val viewModel: EvtaRexViewModel by viewModels()
    /**
     * Read from the arguments under PET_SOUND_KEY. It is nullable: when null, onViewReady neither
     * seeds the view model state nor sets the player's sound.
     */
    private val evtaRex: PetSound? by MediaModelDelegate(PetSound::class.java, null, PET_SOUND_KEY)

    companion object {

        private const val SCREEN_NAME = "scPlaySound"

        // The same key is used by navigate to write the argument and by the delegate to read it
        // back.
        const val PET_SOUND_KEY = "KEY_PET_SOUND"

        /** Opens the play screen for [sound] from a screen of the graph. */
        fun navigate(fragment: BindingFragment<*>, sound: PetSound, navOptions: NavOptions) {
            // navController is nullable, so navigation is skipped when it is null.
            fragment.navController?.navigate(R.id.playSoundScreen, bundleOf(PET_SOUND_KEY to sound), navOptions)
        }
    }

    override val screenTitle: String get() {
        return SCREEN_NAME
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val transitionInflater = TransitionInflater.from(requireContext())
        // One move transition serves both enter and return, so the shared element animates both
        // ways.
        val transition = transitionInflater.inflateTransition(android.R.transition.move)
        sharedElementEnterTransition = transition
        sharedElementReturnTransition = transition
    }

    override fun onViewReady() {
        binding?.apply {
            // The old set is cancelled before it is replaced, because onViewReady runs for each
            // new view and an old set would keep animating the previous panel.
            animatorSet?.cancel()
            animatorSet = null
            animatorSet = binding?.let { binding ->
                val scaleX = ObjectAnimator.ofFloat(binding.panel, "scaleX", 1.0f, 0.5f).apply {
                    duration = 200L
                    interpolator = null
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addListener(CardViewAnimatorListener(binding.panel, 0))
                }
                val scaleY = ObjectAnimator.ofFloat(binding.panel, "scaleY", 1.0f, 0.5f).apply {
                    duration = 200L
                    interpolator = null
                    repeatCount = ValueAnimator.INFINITE
                    repeatMode = ValueAnimator.REVERSE
                    addListener(CardViewAnimatorListener(binding.panel, 1))
                }
                // playTogether keeps both axes in step, so the panel shrinks uniformly.
                AnimatorSet().apply {
                    playTogether(scaleX, scaleY)
                }
            }
            evtaRex?.let {
                // The argument sound becomes the state's model, and its id is handed to the
                // player.
                viewModel.uiState.update { model -> model.copy(evtaRexModel = it) }
                viewModel.player.setSound(it.id)
            }
            ivPlaySound.setOnTouch(R.dimen.touched_elevation_10_dp, ScreenActionThunk(this@EvtaRexFragment, 7))
            panel.setOnTouchListener(TouchDispatcher(this@EvtaRexFragment, 3))
            HakiAdView.loadAd(adView)
            binding?.apply {
                switch1.setOnCheckedChangeListener(EvtaRexSwitchListener(this@EvtaRexFragment, 0))
                switch2.setOnCheckedChangeListener(EvtaRexSwitchListener(this@EvtaRexFragment, 1))
                switch3.setOnCheckedChangeListener(EvtaRexSwitchListener(this@EvtaRexFragment, 2))
            }
            // Each collector runs on the view lifecycle scope, so it stops with the view.
            // collectLatest drops work for a value once a newer one arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiStateFlow.collectLatest {
                    binding?.ivPlaySound?.isSelected = it.isPlaying
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.timerUIStateFlow.collectLatest {
                    // Cancelling leaves the panel at whatever scale it reached mid-cycle. At zero
                    // seconds the scale is therefore reset to 1.0 by hand.
                    if (it.secondsLeft == 0) {
                        animatorSet?.cancel()
                        panel.scaleX = 1.0f
                        panel.scaleY = 1.0f
                    }
                    tvTimer.text = it.secondsLeft.toString()
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiSoundFlow.collectLatest {
                    ivPlaySound.setImageResource(it.iconResId)
                    ivPlaySound.setBackgroundResource(it.backgroundResId)
                }
            }
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiTitleFlow.collectLatest {
                    tvSound.text = it
                }
            }
            // A second collector of uiStateFlow ties the pulse to playback: it starts when
            // isPlaying becomes true and is cancelled otherwise.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.uiStateFlow.collectLatest {
                    if (it.isPlaying) {
                        animatorSet?.start()
                    } else {
                        animatorSet?.cancel()
                    }
                }
            }
            binding?.apply {
                seekBar.setOnSeekBarChangeListener(MultiSeekBarListener(this@EvtaRexFragment, 2))
            }
            // The start-timer dropdown: its options and their locks follow timerLockStateFlow.
            viewLifecycleOwner.lifecycleScope.launch {
                TimerDropdownLaunchJob(this@apply)
            }
            // The "starts in" caption of a running timer, and the lock on a locked sound.
            viewLifecycleOwner.lifecycleScope.launch { startEvtaRexState(this@EvtaRexFragment, this@apply) }
            viewLifecycleOwner.lifecycleScope.launch { startEvtaRexTimer(this@EvtaRexFragment, this@apply) }
        }
    }

    /**
     * Changes flashing only when the switch disagrees with playback. Playing with isOn false calls
     * setFlashing(false), and not playing with isOn true calls setFlashing(true). Playing with
     * isOn true, or stopped with isOn false, leaves it as is.
     */
    fun updateSoundState(isOn: Boolean) {
        val isPlaying = viewModel.uiStateFlow.value.isPlaying
        when {
            isPlaying && !isOn -> viewModel.setFlashing(false)
            !isPlaying && isOn -> viewModel.setFlashing(true)
        }
    }

    override fun onBackPressed() {
        // The back stack is popped only from the callback passed with the interstitial request.
        showLoadingForInterstitial("scPlaySound_BACK", AdType.INTERSTITIAL) {
            navController?.popBackStack()
        }
    }

    /**
     * The rewarded unlock of the locked sound: stored for good, the dialog closed.
     */
    fun unlockSound(listener: AlertDialog) {
        // With no model in the state it returns early, leaving the dialog open and showing no
        // toast.
        val model = viewModel.uiState.value.evtaRexModel ?: return
        // The unlock runs on the IO dispatcher in the view model's scope. The dialog is dismissed
        // and the toast shown without waiting for it.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            viewModel.unlockSound(model)
        }
        listener.dismiss()
        Toast.makeText(requireContext(), "Sound unlocked!", Toast.LENGTH_SHORT).show()
    }

    override fun onStop() {
        // Flashing is switched off whenever the fragment leaves the foreground.
        viewModel.setFlashing(false)
        super.onStop()
    }

    override fun onDestroyView() {
        // The timer and playback are stopped before the view is torn down.
        viewModel.cancelTimer()
        viewModel.stopPlayback()
        super.onDestroyView()
    }
}
