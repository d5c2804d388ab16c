package app.evtarex

import app.model.PetSound as EvtaRex
import app.pet.SoundRepositoryImpl
import kotlinx.coroutines.flow.update

suspend fun EvtaRexImageJob(
  evtaRex: EvtaRex,
  viewModel: EvtaRexViewModel
) {
  if (!evtaRex.isSelected) {
    return
  }
  (viewModel.soundListRepository as SoundRepositoryImpl).addSoundToSelection(evtaRex)
  viewModel.uiState.update {
    // The inner evtaRex is the current UI model, not the argument; a null model stays null,
    // otherwise it is copied with its last flag false.
    it.copy(evtaRexModel = it.evtaRexModel?.let { evtaRex ->
      EvtaRex(
        evtaRex.name,
        evtaRex.source,
        evtaRex.image,
        evtaRex.type,
        false
      )
    })
  }
}
