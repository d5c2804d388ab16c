package app.settings

import android.content.Context
import android.database.ContentObserver
import android.media.AudioManager
import android.os.Handler
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Watches the system settings and publishes the music volume as a fraction of its maximum
 * (0..1), for the play screen's volume bar.
 */
class SettingsObserver(context: Context, handler: Handler) : ContentObserver(handler) {

    @JvmField
    val audioManager: AudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    @JvmField
    val maxVolume: Int = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

    @JvmField
    val volume: Float = maxVolume.toFloat()

    @JvmField
    val volumeFlow = MutableStateFlow(currentFraction())

    val flow: MutableStateFlow<Float> get() = volumeFlow

    private fun currentFraction(): Float =
        if (maxVolume <= 0) 0f
        else audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat() / maxVolume

    override fun onChange(selfChange: Boolean) {
        volumeFlow.value = currentFraction()
    }
}
