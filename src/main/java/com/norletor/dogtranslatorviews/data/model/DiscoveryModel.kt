/*
 * Pairs a string id with a URL; Java-serializable only, without kotlinx annotations.
 */
package com.norletor.dogtranslatorviews.data.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DiscoveryModel(
    val id:String,
    val url:String
) : Serializable
