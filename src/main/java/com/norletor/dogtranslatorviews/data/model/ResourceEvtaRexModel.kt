/*
 * Holds a sound resource's source, image and name, and converts it to a SoundModel with source
 * used as the file path.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep

@Keep
data class ResourceEvtaRexModel(
    val source: String,
    val image: String,
    val name: String,
) {
    fun mapToSoundModel(): SoundModel {
        return SoundModel(
            image = image,
            name = name,
            filePath = source,
        )
    }
}
