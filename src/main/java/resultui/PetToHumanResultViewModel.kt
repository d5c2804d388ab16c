package resultui

import androidx.lifecycle.ViewModel
import com.norletor.dogtranslatorviews.data.model.EvveMexModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/** The pet-to-human result screen: the picked phrase and whether the user kept it. */
data class PetToHumanResultUiState(
    val result: EvveMexModel? = null,
    val isSaved: Boolean = false
)

class PetToHumanResultViewModel : ViewModel() {

    private val state = MutableStateFlow(PetToHumanResultUiState())

    val uiStateFlow: StateFlow<PetToHumanResultUiState> = state.asStateFlow()

    /** The shown phrase; the fragment sets it from its argument. */
    val result = Result()

    inner class Result {
        fun set(model: EvveMexModel?) = state.update { it.copy(result = model) }
    }

    /** Keeps the phrase: leaving the screen no longer discards it. */
    fun save() = state.update { it.copy(isSaved = true) }

    /** Discards an unkept phrase when the screen is left. */
    fun deleteResult() = state.update { it.copy(result = null) }
}
