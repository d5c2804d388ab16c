/*
 * Holds the video a player state belongs to, with loading and playing flags.
 */
package app.dorrinex

import com.norletor.dogtranslatorviews.data.model.DorriNexModel

data class DorriNexUiState(val videoModel: DorriNexModel?, val isLoading: Boolean, val isPlaying: Boolean)
