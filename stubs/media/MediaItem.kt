// Stand-ins for media3's MediaItem and its parts (R8's names MediaItem, MediaItemConfig =
// LocalConfiguration, MediaSourceFactory = ClippingProperties, PlaybackConfig = LiveConfiguration),
// whose constructors no public API offers: they hold the values given. Nothing in the app creates them.
package media

import android.net.Uri
import androidx.media3.common.MediaMetadata
import config.SwitchedConfig

class MediaSourceFactory(val clipping: SwitchedConfig)

class MediaItemConfig(val uri: Uri, val streamKeys: List<Any>, val subtitleConfigurations: List<Any>)

class PlaybackConfig

class MediaItem(
    val mediaId: String,
    val clippingProperties: MediaSourceFactory,
    val localConfiguration: MediaItemConfig?,
    val liveConfiguration: PlaybackConfig,
    val mediaMetadata: MediaMetadata,
    val requestMetadata: androidx.media3.common.MediaItem.RequestMetadata
)
