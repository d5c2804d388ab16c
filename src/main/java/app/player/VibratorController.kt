/*
 * Holds the system vibrator service, which is null if the cast fails, and a flag flow that starts
 * false.
 */
package app.player

import android.content.Context
import android.os.Vibrator
import kotlinx.coroutines.flow.MutableStateFlow

class VibratorController(private val context: Context) {
    @JvmField val hasVibrator = MutableStateFlow(false)
    @JvmField val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

}
