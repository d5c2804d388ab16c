package completion

import androidx.lifecycle.ViewModel
import bridetra.BrideTraState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/**
 * The rating of a finished programme (1 to 5; 0 = none chosen yet). [uiState] and [ratingFlow] are
 * the same flow; [intensity] is its rating.
 */
class TrainingCompleteViewModel : ViewModel() {
    val uiState = MutableStateFlow(BrideTraState(0))
    val ratingFlow: MutableStateFlow<BrideTraState> get() = uiState
    val intensity: Flow<Int> = uiState.map { it.rating }
}
