/*
 * Holds an image's id, name, dimensions and content Uri, all required at construction.
 */
package com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel

import android.net.Uri
import androidx.annotation.Keep

@Keep
data class ImageModel(
    val id: Long,
    val name: String,
    val width: Int,
    val height: Int,
    val contentUri: Uri
)
