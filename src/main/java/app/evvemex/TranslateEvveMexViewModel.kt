package app.evvemex

import app.pet.TranslateResourceRepository
import appcontext.appContext

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TranslateEvveMexViewModel(
    val translateResourceRepository: TranslateResourceRepository
) : ViewModel() {
    /** What the default view-model factory calls: the repository over the app's own store. */
    constructor() : this(TranslateResourceRepository(appContext()))

    /**
     * SaveRecordingLambda cancels this job and resets it to null.
     */
    @JvmField var job: Job? = null

    @JvmField val state = MutableStateFlow(TranslateState(TranslateStatus.NONE, 0L, true, null))
    /**
     * This is a read-only view of state; all writes go through state.
     */
    val uiState = state.asStateFlow()
}
