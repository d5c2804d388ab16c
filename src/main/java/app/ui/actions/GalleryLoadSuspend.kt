/*
 * Collects the view model's audios flow for as long as the calling coroutine runs, handing each
 * emitted list to GalleryListUpdater.
 */
package app.ui.actions

import com.norletor.dogtranslatorviews.presentation.screens.translategallery.TranslateGalleryFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Shows each new list of saved translations (GalleryListUpdater). */
class GalleryLoadSuspend(
    private val fragment: TranslateGalleryFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an update still running when a newer list arrives, so only the
        // latest list finishes.
        fragment.viewModel.value.audios.collectLatest(
            GalleryListUpdater(fragment, null) as suspend (List<*>) -> Unit
        )
    }
}
