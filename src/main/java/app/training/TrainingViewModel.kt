/*
 * Holds the training screen's program and video lists as StateFlows that start empty. Read-only
 * views go to observers, and the mutable flows stay public so coroutine classes such as
 * VideoListRefresher can read and replace them. Loading starts once, when the view model is
 * created, through TrainingInitCoroutine in viewModelScope, which cancels it when the view model
 * is cleared.
 */
package app.training

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.TrainingStep
import app.pet.TrainingRepository
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class TrainingViewModel(
    val trainingRepository: TrainingRepository = TrainingRepository()
) : ViewModel() {

    @JvmField
    val mutablePrograms = MutableStateFlow(emptyList<TrainingProgram>())
    val programs: StateFlow<List<TrainingProgram>> = mutablePrograms.asStateFlow()

    @JvmField
    val mutableVideos = MutableStateFlow(emptyList<TrainingStep>())
    val videos: StateFlow<List<TrainingStep>> = mutableVideos.asStateFlow()

    init {
        viewModelScope.launch(block = TrainingInitCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }
}
