package programs

import androidx.lifecycle.ViewModel
import app.pet.TrainingRepository
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The training list: every programme, ordered by level (easiest first), with its current state.
 */
class TrainingListViewModel(
    val trainingRepository: TrainingRepository = TrainingRepository()
) : ViewModel() {
    val programCategorized: Flow<List<TrainingProgram>> =
        trainingRepository.trainingFlow().map { list -> list.sortedBy { it.level } }
}
