/*
 * Collects the view model's UI state and passes each value to an EvveMexUiUpdater built for this
 * fragment; collectLatest cancels an unfinished update when a newer state arrives.
 */
package app.evvemex

import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class LoadTranslationLambda(
    private val fragment: TranslateEvveMexFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
            val nextFunction = EvveMexUiUpdater(fragment, null)
                viewModel.uiState.collectLatest(nextFunction as suspend (TranslateState) -> Unit)
    }
}
