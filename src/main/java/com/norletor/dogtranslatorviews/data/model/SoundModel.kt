package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class SoundModel(
    val idCategory: String = "",
    val imageUrl: String = "",
    val imageRaw: Int = 0,
    val name: String = "Funny",
    val sourceUrl: String = "",
    val sourceRaw: Int = 0,
    val type: SourceType = SourceType.Online,
    var isPremium: Boolean = false,
    var isFavorite: Boolean = false,
) : java.io.Serializable {
    /** The form the raw sound lists map to (ResourceEvtaRexModel): file path and image. */
    constructor(image: String, name: String, filePath: String) : this(imageUrl = image, name = name, sourceUrl = filePath)
}
