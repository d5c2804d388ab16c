// R8's names for media3's MediaMetadata.EMPTY and MediaItem.RequestMetadata.EMPTY.
package media

import androidx.media3.common.MediaMetadata

object MediaDefaults {
    val empty: MediaMetadata = MediaMetadata.EMPTY
}

object MediaMetadataHolder {
    val empty: androidx.media3.common.MediaItem.RequestMetadata = androidx.media3.common.MediaItem.RequestMetadata.EMPTY
}
