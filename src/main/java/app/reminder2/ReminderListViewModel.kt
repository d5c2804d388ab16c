package app.reminder2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import appcontext.appContext
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import app.pet.KeyValueStore
import app.pet.ReminderManager
import app.pet.ReminderManagerImpl

class ReminderListViewModel(
    repositoryImpl: ReminderManager
) : ViewModel() {
    val repository: ReminderManager = repositoryImpl
    val stateFlow: StateFlow<List<ReminderModel>>

    /** The screen's factory has no arguments: the manager is built on the app's store. */
    constructor() : this(ReminderManagerImpl(appContext(), KeyValueStore(appContext())))

    init {
        // Any ReminderManager other than ReminderManagerImpl throws ClassCastException when the
        // view model is created.
        val managerImpl = repositoryImpl as ReminderManagerImpl
        val remindersFlow = managerImpl.remindersFlow()
        // A failing read shows an empty list; the read runs on IO and is shared while the screen
        // collects, for 5 s after the last collector leaves.
        // Collectors see the empty list until the first stored list arrives.
        stateFlow = remindersFlow
            .catch { emit(emptyList()) }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000L), emptyList())
    }
}
