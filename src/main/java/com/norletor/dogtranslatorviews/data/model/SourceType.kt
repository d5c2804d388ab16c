/*
 * Lists the two kinds a SoundModel's type can take, defaulting to Online.
 */
package com.norletor.dogtranslatorviews.data.model

enum class SourceType {
    Online, Offline
}
