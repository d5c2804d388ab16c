package compat

import android.os.Handler
import androidx.media3.exoplayer.audio.AudioRendererEventListener

/**
 * Stand-in for media3's MediaCodecAudioRenderer (R8's name AudioRenderer): its private event dispatcher, which no
 * public API offers. Nothing in the app creates it.
 */
interface AudioRenderer {
    val eventDispatcher: Events

    /** Stand-in for AudioRendererEventListener.EventDispatcher's private handler and listener. */
    interface Events {
        val handler: Handler?
        val listener: AudioRendererEventListener
    }
}

/**
 * Stand-in for an R8 group of posted media3 tasks (R8's name DispatchTask). Kind 4 tells the audio listener of an
 * audio sink error. What the other kinds do is not known.
 */
class DispatchTask(@JvmField val target: Any?, @JvmField val value: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        if (kind != 4) throw UnsupportedOperationException("not part of this app")
        (target as AudioRenderer.Events).listener.onAudioSinkError(value as Exception)
    }
}
