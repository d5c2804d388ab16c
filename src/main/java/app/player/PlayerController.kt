package app.player

import L2.l
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.io.File
import timber.log.Timber

class PlayerController(private val context: Context) {
    private var playStateListener: (ExoState) -> Unit = { }
    // setCallbacks() runs while player is still unassigned, so only the state listener is set here
    private var player: ExoPlayer? = ExoPlayer.Builder(context).build().apply {
        setCallbacks()
    }
    private val bandwidthMeter = l(context)

    fun release() {
        Timber.i("Exo set: Release")
        releaseCache(context)
        notifyState(ExoState.Stop)
        player?.release()
    }

    private fun notifyState(state: ExoState) {
        Timber.i("Exo change: $state")
        playStateListener(state)
    }

    fun setCallbacks(
        loop: Boolean = false,
        onChangePlayState: (ExoState) -> Unit = {},
        onIdle: () -> Unit = {},
        onSuffer: () -> Unit = {},
        onReady: () -> Unit = {},
        onEnded: () -> Unit = {}
    ) {
        playStateListener = onChangePlayState
        // Each call adds another listener without removing earlier ones, while playStateListener
        // is replaced.
        player?.addListener(PlayerListener().apply {
            this.onIdle = onIdle
            this.onSuffer = onSuffer
            this.onReady = { onReady() }
            // Looping calls start() only after the caller's onEnded has run.
            this.onEnded = { onEnded(); if (loop) start() }
        })
    }

    /**
     * The "http" prefix also matches "https"; any other string is treated as a local file path.
     */
    fun setSource(source: String) = if (source.startsWith("http")) {
        notifyState(ExoState.Load)
        try {
            streamSource(source)
        } catch (e: Exception) {
            e.printStackTrace()
            // The shared cache is dropped on a failed stream setup, yet prepare() below still
            // runs.
            releaseCache(context)
        }
    } else {
        notifyState(ExoState.Load)
        prepareUri(Uri.fromFile(File(source)))
    }.also { player?.prepare() }

    private fun streamSource(path: String) {
        prepareUri(path.toUri())
    }

    private fun prepareUri(uri: Uri) {
        val mediaSource = ProgressiveMediaSource.Factory(bandwidthMeter, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
        player?.setMediaSource(mediaSource)
    }

    fun start() {
        Timber.i("Exo set: Start")
        notifyState(ExoState.Play)
        player?.setPlayWhenReady(true)
    }

    fun stop() {
        Timber.i("Exo set:Stop")
        notifyState(ExoState.Stop)
        player?.setPlayWhenReady(false)
    }

    companion object {
        /**
         * Shared by every PlayerController, so releasing it from one instance drops it for all.
         */
        private var sharedCache: SimpleCache? = null
        fun releaseCache(context: Context){
            sharedCache?.release()
            // Clearing the field makes a repeated release a no-op.
            sharedCache = null
        }
    }
}
