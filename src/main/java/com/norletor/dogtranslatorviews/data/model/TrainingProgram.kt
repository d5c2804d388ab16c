/*
 * A program record carrying a level, thumbnail, theme color and list of videos, serializable by
 * both kotlinx and Java serialization, whose state starts as NOT_COMPLETED.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class TrainingProgram(
    val id: Int,
    val name: String,
    val description: String = "",
    val level: Int,
    val thumbnail: Int,
    val themeColor: Int,
    val videos: List<DorriNexModel>,
    val state: TrainingState = TrainingState.NOT_COMPLETED
) : java.io.Serializable
