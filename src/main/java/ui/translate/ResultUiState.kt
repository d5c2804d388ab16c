package ui.translate

import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel

/**
 * The human-to-pet result screen: the translated sound [audioModel], a loading note [value]
 * (cleared once the player is ready) and [flag] = playing. The Java helpers read the same values
 * as the fields audio and isPlaying.
 */
data class ResultUiState(
    val audioModel: AudioModel? = null,
    val value: String? = null,
    val flag: Boolean = false
) {
    @JvmField
    val audio: AudioModel? = audioModel

    @JvmField
    val isPlaying: Boolean = flag
}
