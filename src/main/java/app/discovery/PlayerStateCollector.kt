/*
 * Renders one UI state on a discovery detail page. The page attaches the shared player only when
 * playback is on and the state's model has this page's id. Every other page clears its player and
 * shows the placeholder.
 */
package app.discovery

import util.visible
import timber.log.Timber

class PlayerStateCollector(private val fragment: DiscoveryDetailFragment) : suspend (DiscoveryUiState) -> Unit {
    override suspend fun invoke(discoveryUiState: DiscoveryUiState) {
        // Example: a playing state with id 7 shows video on the id-7 page and the placeholder on
        // an id-3 page. If both models are null, the ids also match.
        val isVideoPlayingWithSameId: Boolean = discoveryUiState.isPlaying && fragment.discoveryModel?.id == discoveryUiState.discoveryModel?.id

        with(Timber.tag(fragment::class.java.simpleName)) {
            d("${discoveryUiState}")
            d(discoveryUiState.discoveryModel?.toString())
        }

        fragment.binding?.let { fragmentBinding ->
            fragmentBinding
                .playerView
                .player =
                if (isVideoPlayingWithSameId) {
                    fragment
                        .viewModel
                        .playbackController
                        .player
                } else {
                    null
                }
            fragmentBinding
                .playerView
                .visible = isVideoPlayingWithSameId
            fragmentBinding
                .placeholder
                .visible = !isVideoPlayingWithSameId
        }
    }
}
