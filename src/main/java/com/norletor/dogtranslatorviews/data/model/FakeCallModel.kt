package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import app.model.PetType
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Only the URLs default to empty strings; id, name and type are required when decoding.
 */
@Keep
@Serializable
data class FakeCallModel(
    val id: String,
    val name: String,
    val url: String = "",
    val imageUrl: String = "",
    val thumbnailUrl: String = "",
    val type: PetType
) : JavaSerializable
