// Stand-in for an unidentified media3 listener type that MultiTypeCallback's invoke branches 20 and
// 21 call (an error report, a release); nothing in the app creates it.
package player

import androidx.media3.exoplayer.ExoPlaybackException

interface MediaPlayer {
    fun setPlayerError(error: ExoPlaybackException)

    fun release()
}
