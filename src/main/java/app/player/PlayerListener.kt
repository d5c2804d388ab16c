/*
 * Turns the player's playback-state changes into four callbacks that PlayerController fills in
 * before adding the listener; each branch runs its callback and then logs the state.
 */
package app.player

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import timber.log.Timber

class PlayerListener : Player.Listener {
    /**
     * All four must be assigned before the listener is attached, because reading an unset lateinit
     * throws on the first state change.
     */
    lateinit var onIdle: () -> Unit
    lateinit var onSuffer: () -> Unit
    lateinit var onReady: () -> Unit
    lateinit var onEnded: () -> Unit

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> { onSuffer();  Timber.i("Exo state: Suffer") }
            Player.STATE_ENDED -> { onEnded(); Timber.i("Exo state: End") }
            Player.STATE_IDLE -> { onIdle();  Timber.i("Exo state: Idle") }
            Player.STATE_READY -> { onReady();  Timber.i("Exo state: Ready") }
        }
    }

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {}
    override fun onPlayerError(error: PlaybackException) {}
}
