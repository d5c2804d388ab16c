package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import com.norletor.dogtranslatorviews.domain.model.PetType
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Only the URLs default to empty strings; id, name and petType are required when decoding.
 */
@Keep
@Serializable
data class FakeCallModel(
    val id: String,
    val name: String,
    val videoUrl: String = "",
    val imageUrl: String = "",
    val thumbnailUrl: String = "",
    val petType: PetType
) : JavaSerializable
