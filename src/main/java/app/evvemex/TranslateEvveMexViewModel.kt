package app.evvemex

import app.pet.TranslateResourceRepository

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TranslateEvveMexViewModel(
    val translateResourceRepository: TranslateResourceRepository
) : ViewModel() {
    /**
     * SaveRecordingLambda cancels this job and resets it to null.
     */
    var job: Job? = null

    val state = MutableStateFlow(TranslateState(TranslateStatus.NONE, 0L, true, null))
    /**
     * This is a read-only view of state; all writes go through state.
     */
    val uiState = state.asStateFlow()
}
