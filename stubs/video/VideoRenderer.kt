package video

import android.os.Handler
import androidx.media3.exoplayer.video.VideoRendererEventListener

/**
 * Stand-in for media3's MediaCodecVideoRenderer (R8's name VideoRenderer): the private state and protected counter
 * update that WrapperAdapter reaches, which no public API offers. Nothing in the app creates it.
 */
interface VideoRenderer {
    val outputSurface: Any?
    val eventDispatcher: Events
    var firstFrameReported: Boolean

    fun updateDroppedCounters(droppedInputBufferCount: Int, droppedDecoderBufferCount: Int)

    /** Stand-in for VideoRendererEventListener.EventDispatcher's private handler and listener. */
    interface Events {
        val handler: Handler?
        val listener: VideoRendererEventListener
    }
}

/** Stand-in for media3's VideoSink.Listener (R8's name FrameListener) as the merged class overrides it. */
interface FrameListener {
    fun onFirstFrameRendered()

    fun onFrameDropped()
}
