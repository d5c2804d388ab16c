package language

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.pet.KeyValueStore
import app.pet.StorageKeys
import appcontext.appContext
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import language.BuildLanguageListContinuation.buildLanguageListContinuation

/**
 * The language screen's state: the listed languages (the stored choice marked selected) and the
 * chosen language's nameLocale, kept in the app store under KEY_LANGUAGE.
 */
class LanguageViewModel(private val store: KeyValueStore) : ViewModel() {

    constructor() : this(KeyValueStore(appContext()))

    @JvmField
    val languages = MutableStateFlow<List<LanguageModel>>(emptyList())

    val languagesState: Flow<List<LanguageModel>>
        get() = languages

    /** The stored choice; empty until a language is saved. */
    val selectedLanguage: Flow<String> = store.get(StorageKeys.KEY_LANGUAGE, "")

    val uiState: Flow<LanguageUiState> = languages.map { list ->
        LanguageUiState(isLanguageSelected = list.any { it.isSelected })
    }

    init {
        viewModelScope.launch { buildLanguageListContinuation() }
    }

    /** Stores the selected entry's nameLocale; does nothing when none is selected. */
    suspend fun saveLanguage() {
        val selected = languages.value.firstOrNull { it.isSelected } ?: return
        store.set(StorageKeys.KEY_LANGUAGE, selected.language.nameLocale)
    }
}

data class LanguageUiState(val isLanguageSelected: Boolean)
