package reminder

import androidx.lifecycle.ViewModel
import app.pet.KeyValueStore
import app.pet.ReminderManager
import app.pet.ReminderManagerImpl
import app.ui.binding.TimePickerSettingsBinding
import appcontext.appContext
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.data.model.defaultRepeat
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

/**
 * The create/edit reminder screen: the chosen weekdays (index 0 = Monday … 6 = Sunday) and the
 * store calls of save, update and delete.
 */
class ReminderViewModel(private val manager: ReminderManager) : ViewModel() {

    constructor() : this(ReminderManagerImpl(appContext(), KeyValueStore(appContext())))

    val selectedDays = MutableStateFlow(defaultRepeat())

    /** The reminder that the screen edits (none when it creates one). */
    val editedReminder = MutableStateFlow<ReminderModel?>(null)

    /** The edited reminder as the screen's fields show it. */
    val reminderFlow get() = editedReminder.filterNotNull().map(::ReminderFields)

    /** The same weekday list, under the name the ad callbacks read. */
    val listState: MutableStateFlow<List<Boolean>> get() = selectedDays

    /** Switches the weekday at [index] on or off. */
    fun selectDogSound(index: Int) {
        selectedDays.value = selectedDays.value.mapIndexed { i, on -> if (i == index) !on else on }
    }

    /** Stores a new reminder at [hour]:[minute] on the chosen weekdays and schedules its work. */
    suspend fun addReminder(hour: Int, minute: Int) {
        manager.addReminder(ReminderModel(hour = hour, minute = minute, repeat = selectedDays.value))
    }

    /** Stores the edited reminder and schedules its work again with the new time and days. */
    suspend fun updateReminder(model: ReminderModel, hour: Int, minute: Int, days: List<*>) {
        val updated = model.copy(hour = hour, minute = minute, repeat = days.map { it == true })
        manager.updateReminder(updated)
        if (updated.isEnable) (manager as ReminderManagerImpl).scheduleReminder(updated)
    }

    suspend fun deleteReminder(model: ReminderModel) {
        manager.removeReminder(model.id)
    }

    /**
     * Shows the chosen weekdays on the screen: each day's row icon is visible while the day is on.
     * Suspends while the screen collects.
     */
    suspend fun startCollect(isResumed: Boolean, fragment: CreateReminderFragment) {
        selectedDays.collect { days ->
            (fragment.binding as TimePickerSettingsBinding?)?.run {
                // Same day→row order as the fragment's row listeners (row1 = index 4, row2 = 0 …).
                listOf(icon2, icon6, icon7, icon5, icon1, icon3, icon4).forEachIndexed { index, icon ->
                    icon.alpha = if (days.getOrElse(index) { false }) 1f else 0.2f
                }
            }
        }
    }
}

/** A reminder as the edit screen's fields show it: its time as the name, the repeat days, on or off. */
class ReminderFields(model: ReminderModel) {
    val name = model.timeInHHmm
    val repeat = model.repeatString
    val monday = model.repeat[0]
    val tuesday = model.repeat[1]
    val wednesday = model.repeat[2]
    val thursday = model.repeat[3]
    val friday = model.repeat[4]
    val saturday = model.repeat[5]
    val sunday = model.repeat[6]
    val loop = model.isEnable
    val hour = model.hour
    val minute = model.minute
}
