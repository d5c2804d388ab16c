/*
 * Runs GalleryStateCollector each time the gallery's view reaches the resumed state and cancels it
 * when the view leaves that state.
 */
package app.ui.actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Reloads the saved translations each time the gallery page is resumed (GalleryStateCollector). */
class GalleryRefreshSuspend(
    private val fragment: TranslateGalleryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The view's lifecycle is used, not the fragment's, so this call suspends until the view
        // is destroyed and then returns.
        fragment.viewLifecycleOwner.repeatOnLifecycle(
            Lifecycle.State.RESUMED,
            GalleryStateCollector(fragment, null) as suspend CoroutineScope.() -> Unit
        )
    }
}
