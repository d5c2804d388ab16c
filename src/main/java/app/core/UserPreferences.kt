/*
 * Holds user settings as one singleton whose properties delegate to BooleanRemote, LongRemote and
 * StringRemote, each with a key and a default. Unlock and finished lists are stored as
 * comma-separated strings and parsed again on every read. Raw-string properties let callers write
 * them back. Callers should run resetDailyCountIfNewDay before reading dailyTranslateCount, so the
 * count belongs to the current day.
 */
package app.core

import app.ui.flags.BooleanRemote
import app.ui.flags.LongRemote
import app.ui.flags.StringRemote
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object UserPreferences {
    /**
     * Returns the object itself, so Java code can call UserPreferences.getInstance().
     */
    @JvmStatic
    val instance: UserPreferences get() = this

    var isPremiumSubscribed by BooleanRemote("isPremiumSubscribed", false)
    var isRegisterTopic by BooleanRemote("isRegisterTopic", true)

    // Daily translation counting
    var dailyTranslateCount by LongRemote("dailyTranslateCount", 0L)
    var lastTranslateDate by StringRemote("lastTranslateDate", "")

    var hasWatchedAdToUnlock by BooleanRemote("hasWatchedAdToUnlock", false)

    // Unlock lists are stored as comma-separated strings
    private var _unlockedDogSounds by StringRemote("unlockedDogSounds", "")
    private var _unlockedCatSounds by StringRemote("unlockedCatSounds", "")
    private var _unlockedTimer by StringRemote("unlockedTimer", "")
    private var _unlockedTrainingVideos by StringRemote(
        "unlockedTrainingVideos",
        "video_training_1,video_training_2,video_training_3,video_training_4"
    )
    private var _unlockedPrograms by StringRemote("unlockedPrograms", "1,2,3")
    private var _finishedPrograms by StringRemote("finishedPrograms", "")

    fun resetDailyCountIfNewDay() {
        // Compares formatted day strings. A stored date that differs from today's string zeroes
        // the count and stores today, and on the same day nothing changes.
        val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        if (lastTranslateDate != todayDate) {
            dailyTranslateCount = 0L
            lastTranslateDate = todayDate
        }
    }

    /**
     * The finished program ids as stored, comma-separated.
     */
    var finishedPrograms: String
        get() = _finishedPrograms
        set(value) { _finishedPrograms = value }

    val finishedProgramIds: List<Int>
        get() = if (_finishedPrograms.isEmpty()) {
            emptyList()
        } else {
            // Empty pieces are dropped, so "1,,3" gives [1, 3]. Any non-numeric piece throws
            // NumberFormatException.
            _finishedPrograms.split(",").filter { it.isNotEmpty() }.map { it.toInt() }
        }

    val unlockedPrograms: List<Int>
        get() = if (_unlockedPrograms.isEmpty()) {
            emptyList()
        } else {
            // Every comma-separated piece must be an integer. The default "1,2,3" gives [1, 2, 3],
            // while any empty or non-numeric piece throws NumberFormatException.
            _unlockedPrograms.split(",").map { it.toInt() }
        }

    val unlockedTimer: List<Int>
        get() = if (_unlockedTimer.isEmpty()) {
            emptyList()
        } else {
            _unlockedTimer.split(",").map { it.toInt() }
        }

    /**
     * Same parse as unlockedTimer under a second name.
     */
    val unlockedTimers: List<Int> get() = unlockedTimer

    /**
     * Writers must join integers with commas so that unlockedTimer can parse the value back.
     */
    var unlockedTimersValue: String
        get() = _unlockedTimer
        set(value) { _unlockedTimer = value }

    /**
     * Kept as strings with no number parsing. The default yields four video ids, and an empty
     * value gives an empty list.
     */
    val unlockedTrainingVideos get() = _unlockedTrainingVideos.takeIf { it.isNotEmpty() }?.split(",") ?: emptyList()

    var unlockedTrainingVideosValue: String
        get() = _unlockedTrainingVideos
        set(value) { _unlockedTrainingVideos = value }
}
