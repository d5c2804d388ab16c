/*
 * Shows an incoming fake call. The FakeCallModel read from the "KEY_FAKE_CALL_SCREEN" argument is
 * pushed into the view model as LoadModelState, the view model's player is attached to the player
 * view, and a camera preview is started. Accept goes through ActionClickListener with code 4.
 * Reject calls dismiss, while back sets DismissState directly. State is collected on the main
 * dispatcher in the view scope, and on view destruction the player view is detached and the player
 * stopped and released.
 */
package com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.ui.binding.PreviewMediaBinding
import callscreen.DismissState
import callscreen.FakeCallScreenViewModel
import callscreen.LoadModelState
import ui.binding.BindingFragment
import callscreen.releasePlayer
import callscreen.stopPlayer
import app.callbacks2.ActionClickListener
import camera.CameraUseCase
import camera.CameraUseCaseImpl
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import delegates.MediaModelDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.binding.ScreenTagged
import util.throttleClickListener

class FakeCallScreenFragment : BindingFragment<PreviewMediaBinding>(), ScreenTagged {
    override val screenTitle: String get() = "scFakeCallDetail"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        PreviewMediaBinding.inflate(inflater, container, false)

    val vm by viewModels<FakeCallScreenViewModel>()
    private val fakeCallModel: FakeCallModel? by MediaModelDelegate(
        FakeCallModel::class.java,
        null,
        "KEY_FAKE_CALL_SCREEN"
    )
    override fun onViewReady() {
        // With no arguments the screen state is left as it was.
        if (arguments != null) {
            fakeCallModel?.let { model ->
                vm.screenState.update { LoadModelState(model) }
            }
        }
        // If vm.player is null, the player view is given null.
        binding?.player?.player = vm.player?.player
        binding?.apply {
            // Accept (after the interstitial) starts the call; reject ends it.
            view2.setOnClickListener(ActionClickListener(this@FakeCallScreenFragment, 4))
            view3.throttleClickListener(R.color.ripple_tint) {
                vm.dismiss()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            vm.collectState(this@FakeCallScreenFragment)
        }
        binding?.let {
            // The cast holds because the lazy property below always builds a CameraUseCaseImpl.
            val camera = cameraUseCase as CameraUseCaseImpl
            val preview = it.preview
            // bind runs in a coroutine while startCamera waits on the provider future, so this
            // code does not order the two relative to each other.
            lifecycleScope.launch {
                camera.bind(this@FakeCallScreenFragment)
            }
            // Bind the preview once the camera provider is ready
            camera.cameraProviderFuture.addListener(
                { camera.startCamera(this@FakeCallScreenFragment, preview) },
                ContextCompat.getMainExecutor(camera.context)
            )
        }
    }

    override fun onBackPressed() {
        vm.screenState.update { DismissState }
    }

    override fun onDestroyView() {
        // The view drops the player before it is stopped and released.
        binding?.player?.player = null
        vm.player!!.stopPlayer()
        vm.player!!.releasePlayer()
        super.onDestroyView()
    }

    /**
     * Built on first use, from the application context.
     */
    val cameraUseCase: CameraUseCase by lazy { CameraUseCaseImpl(requireContext().applicationContext) }

}
