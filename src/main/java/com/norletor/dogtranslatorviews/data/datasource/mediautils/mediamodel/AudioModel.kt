/*
 * Describes one audio item as a data class usable by both kotlinx.serialization and Java
 * serialization.
 */
package com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable

/**
 * Every field has a default, so decoding accepts input with missing keys.
 */
@Keep
@Serializable
data class AudioModel(
    val id: Long = 0L,
    val name: String? = null,
    val title: String? = null,
    val filePath: String? = null,
    val album: String? = null,
    val size: Long = 0L,
    val duration: Long = 0L,
    val favorite: Boolean = false

) : JavaSerializable
