/*
 * Describes one media entry whose image and sound may come from URL strings or from Int resource
 * ids, alongside a SourceType that defaults to Online.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Keep stops code shrinking from stripping or renaming this class, which serialization relies on.
 */
@Keep
@Serializable
data class DorriNexModel(
    val idVideo: String = "",
    val idCategory: String = "",
    val imageUrl: String = "",
    val imageRaw: Int = 0,
    val name: String = "",
    val sourceUrl: String = "",
    val sourceRaw: Int = 0,
    val type: SourceType = SourceType.Online,
) : java.io.Serializable {
    // Derived from idVideo; serialized, but not part of equals/hashCode/copy.
    val soundUrl: String = "https://funny-zone.example/dog-translator/fake-call/sound/${idVideo}.mp3"
}
