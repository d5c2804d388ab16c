/*
 * Shows a recycler panel for the gallery screen and starts the gallery load once the view is
 * ready. The view model is held as a Lazy field, so it is created on its first read.
 */
package com.norletor.dogtranslatorviews.presentation.screens.translategallery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import app.ui.binding.RecyclerPanelBinding
import kotlinx.coroutines.launch
import app.ui.actions.GalleryLoadLauncher
import app.ui.actions.GalleryViewModel
import app.ui.actions.HiltTranslateGalleryFragment
import androidx.fragment.app.viewModels
import com.norletor.dogtranslatorviews.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope

@AndroidEntryPoint
class TranslateGalleryFragment : HiltTranslateGalleryFragment<RecyclerPanelBinding>() {

    /**
     * Kept as the Lazy itself: the helpers read the view model through its value.
     */
    @JvmField
    val viewModel: Lazy<GalleryViewModel> = viewModels()

    override val screenTitle: String = "scTranslateGallery"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return RecyclerPanelBinding.bind(inflater.inflate(R.layout.recycler_panel, container, false))
    }

    override fun onViewReady() {
        // The launcher runs as the coroutine block in the view lifecycle scope, so the load is
        // cancelled when the view is destroyed, even if the fragment lives on.
        viewLifecycleOwner.lifecycleScope.launch(block = GalleryLoadLauncher(this, null) as suspend (CoroutineScope) -> Unit)
    }
}
