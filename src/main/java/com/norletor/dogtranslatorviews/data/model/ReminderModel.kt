/*
 * Stores a reminder's time and weekday repeat mask, with getters that format both for display.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable
import java.util.Calendar

@Keep
@Serializable
data class ReminderModel(
    val id: Int = Calendar.getInstance().timeInMillis.toInt(),
    val hour: Int = 7,
    val minute: Int = 0,
    val repeat: List<Boolean> = defaultRepeat(),
    val isEnable: Boolean = true
) : JavaSerializable {

    val repeatString: String
        get() {
            val days = arrayOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")
            // Index 0 is Monday; days that are off become blanks, which are then filtered out, so
            // [true, false, true, false, false, false, false] gives "Mon, Wed".
            return repeat
                .mapIndexed { index, enabled -> if (enabled) days[index] else "" }
                .filter { it.isNotEmpty() }.joinToString(", ")
        }

    /**
     * Pads each part to two digits, so hour 7 and minute 5 give "07:05".
     */
    val timeInHHmm: String get() = String.format("%02d:%02d", hour, minute)
}

/**
 * Monday to Friday on, Saturday and Sunday off.
 */
fun defaultRepeat(): List<Boolean> = arrayOf(true, true, true, true, true, false, false).asList()
