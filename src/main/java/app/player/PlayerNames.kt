/*
 * Keeps one shared media cache reachable from PlayerController's companion, and loads a
 * progressive source into an ExoPlayer by rebuilding its media item and media source.
 */
package app.player

import androidx.media3.common.MediaItem
import androidx.media3.datasource.cache.SimpleCache
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import mediasource.ProgressiveSource

/**
 * Extension properties cannot hold a field, so the value lives here; it stays null until something
 * assigns it.
 */
private var switchedActionCache: SimpleCache? = null

/** The cache that SwitchedAction creates on first use and shares between players. */
var PlayerController.Companion.simpleCache: SimpleCache?
    get() = switchedActionCache
    set(value) { switchedActionCache = value }

/** R8's name for ExoPlayer.setMediaSource, given the progressive source's parts. */
fun ExoPlayer.loadSource(source: ProgressiveSource) {
    val item = source.mediaItem
    // Only the id, uri, media metadata and request metadata are copied; other settings of the
    // source item stay at the builder's defaults.
    val mediaItem = MediaItem.Builder().setMediaId(item.mediaId).setUri(item.localConfiguration?.uri)
        .setMediaMetadata(item.mediaMetadata).setRequestMetadata(item.requestMetadata).build()
    setMediaSource(
        ProgressiveMediaSource.Factory(source.dataSourceFactory, source.extractorFactory)
            .setLoadErrorHandlingPolicy(source.loadErrorHandlingPolicy)
            .setContinueLoadingCheckIntervalBytes(source.continueLoadingCheckIntervalBytes)
            .createMediaSource(mediaItem)
    )
}
