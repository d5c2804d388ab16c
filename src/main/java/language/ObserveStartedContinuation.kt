/*
 * Keeps the language screen in sync while the fragment is started: each start marks entries
 * matching the saved language as selected and collects languagesState into LanguagesUpdatedLambda.
 */
package language

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal object ObserveStartedContinuation {
    suspend fun observeStartedContinuation(
        fragment: LanguageFragment
    ) = fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
        val viewModel = fragment.viewModel
        // This runs in viewModelScope on IO, so stopping the fragment does not cancel it, and it
        // may finish before or after collection begins.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            // Mark the saved language as selected
            viewModel.languages.update { list ->
                list.map { languageModel ->
                    languageModel.copy(
                        isSelected = languageModel.language.nameLocale == viewModel.selectedLanguage.first()
                    )
                }
            }
        }
        fragment.viewModel.languagesState.collectLatest(
            LanguagesUpdatedLambda(fragment, null) as suspend (List<LanguageModel>) -> Unit
        )
    }
}
