/*
 * Handles touch events for several screens, with kind choosing the behaviour. Kinds 1 to 3 call
 * performClick and return true, so the view keeps receiving the rest of the gesture. Kind 0 and
 * the final branch return false and leave normal view handling in place.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.android.haki.update.HakiAppUpdateVersionView
import com.google.android.material.button.MaterialButton
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment

import app.discovery.GameClickerFragment
import app.discovery.GameWhistleFragment
import app.discovery.GameWhistleUiState
import gesture.TapController
import app.rating.ClickHandler
import tracking.AdEventTracker

import kotlinx.coroutines.flow.update

import timber.log.Timber

class TouchDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (kind) {
            // A press clears dismissed and schedules hideRunnable for 10 seconds later, and a
            // release or cancel removes it. Holding for 10 s runs it, while letting go at 4 s does
            // not.
            0 -> {
                val action = event.action
                val self = target as HakiAppUpdateVersionView
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) self.touchHandler.removeCallbacks(self.hideRunnable)
                } else {
                    self.dismissed = false
                    System.currentTimeMillis()
                    self.touchHandler.postDelayed(self.hideRunnable, 10000L)
                }
            }
            1 -> {
                val fragment = target as GameClickerFragment
                Timber.tag(fragment.javaClass.simpleName).d(event.action.toString())
                val action = event.action
                // A press records the click event, and a release turns clicking off. Other actions
                // do nothing here.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) fragment.setClickingEnabled(false)
                } else {
                    AdEventTracker.track(
                        "scGameClicker_CLICK",
                        logEvent = LambdaHandler(fragment, 4)
                    )
                }
                view.performClick()
                return true
            }
            2 -> {
                val action = event.action
                val fragment = target as GameWhistleFragment
                // Down falls through to set playing and cancel to stop it; up only records the
                // click, and any other action just performs a click.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        AdEventTracker.track(
                            "scGameWhistle_CLICK",
                            logEvent = LambdaHandler(fragment, 8)
                        )
                        view.performClick()
                        return true
                    }
                    if (action != MotionEvent.ACTION_CANCEL) {
                        view.performClick()
                        return true
                    }
                }
                // update replaces the state flow value atomically, so concurrent changes are not
                // lost. A press sets playing true and a cancel sets it false.
                fragment.viewModel.mutableState.update { GameWhistleUiState.copy(it, 0, action == MotionEvent.ACTION_DOWN, 1) }
                view.performClick()
                return true
            }
            3 -> {
                val action = event.action
                val fragment = target as EvtaRexFragment
                // On release or cancel, the sound is stopped unless the model is locked. A null
                // model counts as unlocked.
                if (action != MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        val petModel = fragment.viewModel.state.value.evtaRexModel
                        if (petModel == null || !petModel.isLocked) fragment.updateSoundState(false)
                    }
                } else {
                    val petModel = fragment.viewModel.state.value.evtaRexModel
                    // A press on a locked model shows the dialog instead of playing the sound. The
                    // model is read again for the dialog contents, and if it is null there, the
                    // dialog appears unfilled.
                    if (petModel != null && petModel.isLocked) {
                        val inflate = LayoutInflater.from(fragment.requireContext())
                            .inflate(R.layout.dialog_pet_sound, null)
                        val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext()).setView(inflate)
                        val dialog = builder.create()
                        // The transparent window background lets only the inflated layout show.
                        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                        val petModel2 = fragment.viewModel.state.value.evtaRexModel
                        if (petModel2 != null) {
                            val ivPetImage = inflate.findViewById<AppCompatImageView>(R.id.iv_pet_image)
                            val tvPetName = inflate.findViewById<AppCompatTextView>(R.id.tv_pet_name)
                            val tvEvtaRex = inflate.findViewById<AppCompatTextView>(R.id.tv_pet_sound)
                            com.bumptech.glide.Glide.with(fragment.requireContext()).load(petModel2.image).into(ivPetImage)
                            tvPetName.text = petModel2.name
                            tvEvtaRex.text = fragment.getString(R.string.title_pet_sound_description)
                        }
                        inflate.findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(
                            ActionClickListener(dialog, 8)
                        )
                        inflate.findViewById<MaterialButton>(R.id.btnPlayAgain)
                            .setOnClickListener(
                                ClickHandler(
                                    2,
                                    fragment,
                                    dialog
                                )
                            )
                        dialog.show()
                    } else {
                        fragment.updateSoundState(true)
                    }
                }
                view.performClick()
                return true
            }
            else -> {
                val self = target as TapController
                // Only releases count. If the gap since the last tap is 0 to 300 ms, isDoubleTap
                // stays true from the previous tap while handleTap runs. For example, taps 250 ms
                // apart see true, and taps 400 ms apart see false. A negative gap, where the clock
                // moved back, also resets it.
                if (event.action == MotionEvent.ACTION_UP) {
                    val elapsed = System.currentTimeMillis() - self.lastTapTime
                    // A tap more than 300 ms after the previous one starts over.
                    if (!(elapsed >= 0L && elapsed <= 300L)) {
                        self.isDoubleTap = false
                    }
                    self.handleTap()
                    self.isDoubleTap = true
                    self.lastTapTime = System.currentTimeMillis()
                }
            }
        }
        return false
    }
}
