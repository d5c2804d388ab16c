/*
 * Mirrors each cat sound list the repository emits into catSounds, suspending until the flow ends.
 */
package app.pet.sounds

import kotlinx.coroutines.flow.collectLatest

class CatSoundsLoader(private val viewModel: EvtaRexListViewModel) {
    suspend fun load() {
        viewModel.repository.getCatSounds().collectLatest {
            viewModel.catSounds.value = it
        }
    }
}
