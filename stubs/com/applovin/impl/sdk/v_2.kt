// Stand-in for an R8-merged lambda class (R8's name com.applovin.impl.sdk.v_2; not an AppLovin
// class). Kind 21 is media3 ProgressiveMediaSource.Factory's extractor factory: a
// BundledExtractorsAdapter over the given ExtractorsFactory. Nothing in the app creates it.
package com.applovin.impl.sdk

import androidx.media3.exoplayer.analytics.PlayerId
import androidx.media3.exoplayer.source.BundledExtractorsAdapter
import androidx.media3.exoplayer.source.ProgressiveMediaExtractor
import androidx.media3.extractor.ExtractorsFactory

class v_2(private val target: Any, private val kind: Int) : ProgressiveMediaExtractor.Factory {
    override fun createProgressiveMediaExtractor(playerId: PlayerId): ProgressiveMediaExtractor =
        if (kind == 21) BundledExtractorsAdapter(target as ExtractorsFactory)
        else throw UnsupportedOperationException("not part of this app")
}
