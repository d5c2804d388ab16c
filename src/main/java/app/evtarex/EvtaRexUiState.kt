/*
 * Holds the shown sound and its playing, loading, looping, flash and vibrate flags.
 */
package app.evtarex

import app.model.PetSound as EvtaRex

data class UiState(
  val evtaRexModel: EvtaRex?,
  val isPlaying: Boolean,
  val isLoading: Boolean,
  val isLooping: Boolean,
  val isFlash: Boolean,
  val isVibrate: Boolean,
)
