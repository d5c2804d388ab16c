/*
 * Immutable snapshot of the discovery screen: the current item, whether it has loaded and whether
 * it is playing.
 */
package app.discovery

import com.norletor.dogtranslatorviews.data.model.DiscoveryModel

data class DiscoveryUiState(
    val discoveryModel: DiscoveryModel?,
    val isLoaded: Boolean,
    val isPlaying: Boolean
)
