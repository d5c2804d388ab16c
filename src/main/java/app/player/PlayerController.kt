package app.player

import androidx.media3.datasource.DefaultDataSource
import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.extractor.DefaultExtractorsFactory
import java.io.File
import timber.log.Timber

class PlayerController(val context: Context) {
    private var playStateListener: (ExoState) -> Unit = { }
    // setCallbacks() runs while player is still unassigned, so only the state listener is set here
    var player: ExoPlayer? = ExoPlayer.Builder(context).build().apply {
        setCallbacks()
    }
    val dataSourceFactory = DefaultDataSource.Factory(context)

    fun release() {
        Timber.i("Exo set: Release")
        releaseCache(context)
        notifyState(ExoState.Stop)
        player?.release()
    }

    fun notifyState(state: ExoState) {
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

    fun prepareUri(uri: Uri) {
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
        player?.setMediaSource(mediaSource)
    }

    fun start() {
        Timber.i("Exo set: Start")
        notifyState(ExoState.Play)
        player?.takeIf { it.playbackState == Player.STATE_ENDED }?.seekTo(0)
        player?.setPlayWhenReady(true)
    }

    fun stop() {
        Timber.i("Exo set:Stop")
        notifyState(ExoState.Stop)
        player?.setPlayWhenReady(false)
    }

    val exoPlayer: ExoPlayer? get() = player

    fun setState(state: ExoState) = notifyState(state)

    /** The callers' name for setCallbacks with the loop flag and the state listener. */
    fun initPlayerDefaults(loop: Boolean, onChangePlayState: (ExoState) -> Unit) =
        setCallbacks(loop = loop, onChangePlayState = onChangePlayState)

    fun seekTo(positionMs: Int) {
        player?.seekTo(positionMs.toLong())
    }

    fun pause() = stop()

    fun resume() = start()

    fun setSourceAudio(path: String) = setSource(path)

    /** Adds an end listener (looping when asked) and keeps the current state listener. */
    fun prepare(loop: Boolean, onEnded: () -> Unit) =
        setCallbacks(loop = loop, onChangePlayState = playStateListener, onEnded = onEnded)

    /** The play screen's name for setSource(). */
    fun setSound(source: String) = setSource(source)

    /**
     * The game clicker's form: reports Ready to the state listener once the prepared source can
     * play, runs [onPlay] each time the sound has played to its end (looping unless [isReversed]),
     * and prepares the source set with prepareUri.
     */
    fun setCallbacks(isReversed: Boolean, onPlay: () -> Unit) {
        setCallbacks(
            loop = !isReversed,
            onChangePlayState = playStateListener,
            onReady = { notifyState(ExoState.Ready) },
            onEnded = onPlay,
        )
        player?.prepare()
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
