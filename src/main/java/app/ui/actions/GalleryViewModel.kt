/*
 * Keeps the saved translations in a state flow that screens observe, refilled from the repository
 * by loadAudios.
 */
package app.ui.actions

import androidx.lifecycle.ViewModel
import app.pet.TranslateResourceRepository
import appcontext.appContext
import com.norletor.dogtranslatorviews.data.datasource.mediautils.mediamodel.AudioModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The gallery's view model: the saved human-to-pet translations. */
class GalleryViewModel(
    private val repository: TranslateResourceRepository
) : ViewModel() {

    constructor() : this(TranslateResourceRepository(appContext()))

    /**
     * Starts empty, so observers get an empty list until the first load finishes.
     */
    val audios = MutableStateFlow<List<AudioModel>>(emptyList())

    /** Reads the saved translations again. */
    suspend fun loadAudios() {
        audios.value = repository.audios()
    }

    suspend fun deleteSound(model: AudioModel) {
        // audios keeps the deleted item until loadAudios runs again.
        repository.delete(model)
    }
}
