/*
 * Mirrors each dog sound list the repository emits into dogSounds, suspending until the flow ends.
 */
package app.pet.sounds

import kotlinx.coroutines.flow.collectLatest

class DogSoundsLoader(private val viewModel: EvtaRexListViewModel) {
    suspend fun load() {
        viewModel.repository.getDogSounds().collectLatest {
            viewModel.dogSounds.value = it
        }
    }
}
