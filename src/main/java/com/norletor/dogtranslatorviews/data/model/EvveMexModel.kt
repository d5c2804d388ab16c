/*
 * Holds a text and an image name and can be serialized both with kotlinx.serialization and with
 * Java serialization.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

@Keep
@Serializable
data class EvveMexModel(
    val text: String = "",
    val image: String = ""
) : JavaSerializable {
    /**
     * Computed when the object is constructed, by appending image to a fixed base URL.
     */
    val imageUrl: String = "https://media.example/dog-translator/dogToHuman/$image"
}
