/*
 * Restarts LoadTranslationLambda each time the fragment reaches RESUMED and cancels it when the
 * fragment drops below that state, so UI state is collected only while resumed.
 */
package app.evvemex

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment

import kotlinx.coroutines.CoroutineScope

class RepeatOnResumedLambda(
    private val fragment: TranslateEvveMexFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val resumedState = Lifecycle.State.RESUMED
            val loadTranslation = LoadTranslationLambda(fragment)
                fragment.repeatOnLifecycle(resumedState, loadTranslation)
    }
}
