/*
 * Screen for creating or editing a reminder. If a ReminderModel arrives under REMINDER_KEY, its
 * time and repeat days fill the picker and view model, a delete card appears, and saving goes
 * through an interstitial handled by MultiActionHandler. Otherwise saving adds a new reminder from
 * the picker and pops back. Weekday rows pass fixed indices to vm.selectDogSound. Back, the top
 * image and the label all show an interstitial before popping, and the public properties at the
 * bottom are what the collectors and ad callbacks read from this fragment.
 */
package com.norletor.dogtranslatorviews.presentation.screens.createreminder

import tracking.AdEventTracker.showAd
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView
import app.reminder.reminderStartCollector
import app.reminder.MultiActionHandler
import com.norletor.dogtranslatorviews.R
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.binding.TimePickerSettingsBinding
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import delegates.MediaModelDelegate
import kotlinx.coroutines.launch
import ui.binding.BindingFragment
import reminder.ReminderViewModel
import ui.binding.ScreenTagged
import util.showIf
import util.throttleClickListener

class CreateReminderFragment :
    BindingFragment<TimePickerSettingsBinding>(), ScreenTagged {
    override val screenTitle: String get() = "scAddReminder"

    val vm by viewModels<ReminderViewModel>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        TimePickerSettingsBinding.inflate(inflater, container, false)

    val reminderModel: ReminderModel? by MediaModelDelegate(ReminderModel::class.java, null, REMINDER_KEY)

    override fun onViewReady() {
        // In edit mode this seeds the picker and the selected days before any listeners are
        // attached; it is skipped when the binding is null.
        reminderModel?.let { model ->
            binding?.let {
                it.timePicker.hour = model.hour
                it.timePicker.minute = model.minute
                vm.selectedDays.value = model.repeat
            }
        }
        binding?.apply {
            imageTop.throttleClickListener(R.color.ripple_tint) { onBackPressed() }
            timePicker.setIs24HourView(true)
            label.throttleClickListener(R.color.ripple_tint) {
                onBackPressed()
            }
            // Keys are the indices passed to selectDogSound, and the rows are not in index order:
            // tapping row2 selects 0, while tapping row1 selects 4.
            val animViews = mapOf(
                0 to row2,
                1 to row6,
                2 to row7,
                3 to row5,
                4 to row1,
                5 to row3,
                6 to row4
            )
            animViews.forEach { (key, view) ->
                view.throttleClickListener(R.color.ripple_tint) { vm.selectDogSound(key) }
            }
            // Only visible when editing, so delete is only reachable with a model.
            card.showIf(reminderModel != null)
            card.setOnClickListener {
                lifecycleScope.launch {
                    // Without a model the coroutine returns without deleting. The pop is guarded
                    // by isAdded because the fragment may be detached while the suspend call runs.
                    vm.deleteReminder(reminderModel ?: return@launch)
                    if (isAdded) findNavController().popBackStack()
                }
            }
            // Save: a new reminder is added, an edited one updated (after the interstitial).
            root.findViewById<View>(R.id.card10).throttleClickListener(R.color.ripple_tint) {
                val model = reminderModel
                if (model != null) {
                    showAd("scAddReminder_Save_CLICK", AdType.INTERSTITIAL, MultiActionHandler(this@CreateReminderFragment, model, timePicker, 0))
                } else {
                    // Hour and minute are read before launching, so the coroutine uses the values
                    // from tap time.
                    val hour = timePicker.hour
                    val minute = timePicker.minute
                    lifecycleScope.launch {
                        vm.addReminder(hour, minute)
                        if (isAdded) findNavController().popBackStack()
                    }
                }
            }
            HakiAdView.loadAd(adView)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The view lifecycle scope cancels this collector with the view. isResumed is read
            // once, when the coroutine starts.
            vm.startCollect(isResumed, this@CreateReminderFragment)
        }
        // In edit mode the reminder's fields are shown again each time the screen starts.
        reminderModel?.let { vm.editedReminder.value = it }
        // Unlike the collector above, this runs in the fragment's scope, so it is not cancelled
        // when only the view is destroyed.
        lifecycleScope.launch { reminderStartCollector(this@CreateReminderFragment) }
    }

    override fun onBackPressed() {
        showAd("scAddReminder_BACK", AdType.INTERSTITIAL) {
            findNavController().popBackStack()
        }
    }

    /** The name the ad callbacks (MultiActionHandler 0, ReminderActionHandler) read. */
    val viewModel get() = vm

    /**
     * The views that reminderStartCollector fills. This layout has the time picker; it has no title,
     * repeat text, weekday boxes or loop switch (its weekday rows show vm.selectedDays).
     */
    val timePickerView get() = binding?.timePicker
    /**
     * These are always null in this layout, so anything reading them gets null.
     */
    val titleTextView: TextView? = null
    val repeatTextView: TextView? = null
    val checkBoxMonday: CheckBox? = null
    val checkBoxTuesday: CheckBox? = null
    val checkBoxWednesday: CheckBox? = null
    val checkBoxThursday: CheckBox? = null
    val checkBoxFriday: CheckBox? = null
    val checkBoxSaturday: CheckBox? = null
    val checkBoxSunday: CheckBox? = null
    val switchLoopMusic: CompoundButton? = null

    companion object {
        /**
         * Argument key MediaModelDelegate reads the ReminderModel from; with no model the screen
         * is in create mode.
         */
        const val REMINDER_KEY = "reminder_key"
    }
}
