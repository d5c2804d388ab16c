// Stand-in for media3's ProgressiveMediaSource (R8's name ProgressiveSource), whose constructor no
// public API offers: it holds the parts given. Nothing in the app creates it.
package mediasource

import androidx.media3.datasource.DataSource
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy
import media.MediaItem

class ProgressiveSource(
    val mediaItem: MediaItem,
    val dataSourceFactory: DataSource.Factory,
    val extractorFactory: ProgressiveMediaExtractor.Factory,
    val loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    val continueLoadingCheckIntervalBytes: Int
)
