/*
 * Holds the dog and cat sound lists and the selected pet type as state flows for the sound page.
 * On creation it starts both loaders side by side on the IO dispatcher in viewModelScope, so they
 * stop when the ViewModel is cleared.
 */
package app.pet.sounds

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.model.PetSound
import app.model.PetType
import app.pet.SoundRepository
import app.pet.KeyValueStore
import app.pet.SoundRepositoryImpl
import appcontext.appContext

class EvtaRexListViewModel(
    val repository: SoundRepository
) : ViewModel() {

    val dogSounds: MutableStateFlow<List<PetSound>> = MutableStateFlow(emptyList())

    val catSounds: MutableStateFlow<List<PetSound>> = MutableStateFlow(emptyList())

    val uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState(PetType.Cat, emptyList()))

    /** Built by the default view-model factory, with the app's sound repository. */
    constructor() : this(SoundRepositoryImpl(appContext(), KeyValueStore(appContext())))

    /**
     * Placed after the flow properties because Kotlin initialises in source order and the loaders
     * write to those flows.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            launch { CatSoundsLoader(this@EvtaRexListViewModel).load() }
            launch { DogSoundsLoader(this@EvtaRexListViewModel).load() }
        }
    }

    fun updatePetType(petType: PetType) {
        // Keeps the current sound list; passing the pet type already held yields an equal UiState,
        // which the flow does not re-emit.
        uiState.update { UiState(petType, it.petSounds) }
    }
}
