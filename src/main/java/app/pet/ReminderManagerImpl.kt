/*
 * Keeps all reminders as one JSON array string under a single key-value store entry, and backs
 * each added reminder with a daily periodic WorkManager job. Each mutating call reads the stored
 * string once, parses it, edits the list in memory and writes the whole list back. Work jobs are
 * named from the reminder id, which is how scheduling and cancellation find the same job.
 * remindersFlow re-parses every stored value, so observers see the list after each write.
 */
package app.pet

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.example.worker.ReminderWorker
import com.google.gson.Gson
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ReminderManagerImpl(
    private val appContext: Context,
    private val store: StoreProvider
) : ReminderManager {

    private val gson by lazy { Gson() }

    override suspend fun addReminder(model: ReminderModel) {
        // If the stored JSON cannot be parsed, this yields an empty list, so the saved list ends
        // up holding only the new reminder.
        val currentList = parseReminders(loadRemindersRequest().first()).toMutableList()
        currentList += model
        Timber.tag("new list")
            .d(currentList.map { it.id }.joinToString(separator = ","))
        // The job is enqueued before the list is saved.
        scheduleReminder(model)
        val list: String = gson.toJson(currentList)
        (store as KeyValueStore).set(StorageKeys.REMINDERS_KEY, list)
    }

    fun scheduleReminder(model: ReminderModel) {
        // Repeat is converted to a BooleanArray because work data only holds primitives, strings
        // and arrays of them.
        val data = workDataOf(
            "hour" to model.hour,
            "minute" to model.minute,
            "id" to model.id,
            "repeat" to model.repeat.toBooleanArray()
        )
        // Today's date at the reminder's hour and minute; milliseconds are not cleared, so they
        // carry over from the current time.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, model.hour)
            set(Calendar.MINUTE, model.minute)
            set(Calendar.SECOND, 0)
        }

        // If the time has already passed, the first run is moved to the next day, as the work
        // repeats daily
        val now = Calendar.getInstance()
        if (calendar.before(now)) {
            calendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Example: at 10:00 a reminder for 09:30 moves to tomorrow, so the delay is 1 day minus 30
        // minutes.
        val delay = calendar.timeInMillis - now.timeInMillis

        // The initial delay places the first run at the chosen time, and later runs follow the
        // one-day period.
        val workRequest = PeriodicWorkRequestBuilder<ReminderWorker>(1, TimeUnit.DAYS)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .setInputData(data)
            .build()

        // With CANCEL_AND_REENQUEUE, scheduling an id that already has a job cancels the old job
        // and starts the new delay.
        WorkManager.getInstance(appContext).enqueueUniquePeriodicWork(
            "ReminderWork-${model.id}",
            ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE,
            workRequest
        )
    }

    /**
     * Builds the same name pattern as scheduleReminder, so the two must change together.
     */
    fun cancelReminderWork(remindId: Int) {
        val workName = "ReminderWork-$remindId"
        WorkManager.getInstance(appContext).cancelUniqueWork(workName)
    }

    override suspend fun removeReminder(id: Int) {
        val currentList = parseReminders(loadRemindersRequest().first()).toMutableList()
        // For an unknown id, nothing is cancelled and nothing is written.
        currentList.find { it.id == id }?.let {
            currentList -= it
            cancelReminderWork(it.id)
            val list: String = gson.toJson(currentList)
            (store as KeyValueStore).set(StorageKeys.REMINDERS_KEY, list)
        }

    }

    /**
     * The default "[]" makes a missing entry parse to an empty list.
     */
    fun loadRemindersRequest() =
        (store as KeyValueStore).get(
            StorageKeys.REMINDERS_KEY,
            "[]"
        )

    override fun remindersFlow(): Flow<List<ReminderModel>> =
        loadRemindersRequest().map { parseReminders(it) }

    /**
     * Any parse failure returns an empty list instead of throwing.
     */
    fun parseReminders(json: String): List<ReminderModel> {
        return try {
            gson.fromJson(json, Array<ReminderModel>::class.java).toList()
        } catch (ex: Exception) {
            emptyList()
        }
    }

    override suspend fun updateReminder(model: ReminderModel) {
        val currentList = parseReminders(loadRemindersRequest().first()).toMutableList()

        // Only the in-memory search and replace run on the IO dispatcher.
        withContext(Dispatchers.IO) {
            val index = currentList.indexOfFirst { it.id == model.id }
            // If no entry has this id, the unchanged list is still written back.
            if (index != -1) {
                val oldReminder = currentList[index]
                currentList[index] = model.copy(id = oldReminder.id)
            }
        }

        // Only the stored list changes here, and the scheduled job for this id keeps its old time.
        val list: String = gson.toJson(currentList)
        (store as KeyValueStore).set(StorageKeys.REMINDERS_KEY, list)
    }

}
