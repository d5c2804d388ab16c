/*
 * Shows one discovery item as a page inside DiscoveryFragment's pager and plays its video through
 * the view model it shares with that parent. The page's model comes from its arguments. onResume
 * publishes the model into the shared state and starts the shared playback controller, and onPause
 * stops it. A collector started in onViewReady redraws the player or placeholder from each UI
 * state.
 */
package app.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import delegates.MediaModelDelegate as ArgumentDelegate
import app.ui.binding.DiscoveryDetailBinding as AnimatedAdBinding
import com.norletor.dogtranslatorviews.data.model.DiscoveryModel
import com.norletor.dogtranslatorviews.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.binding.BindingFragment

class DiscoveryDetailFragment : BindingFragment<AnimatedAdBinding>() {

    /**
     * The cast throws unless the parent is a DiscoveryFragment. The pager adapter is built with
     * that fragment, so every page reads the same view model.
     */
    val viewModel: DiscoveryViewModel by lazy { (requireParentFragment() as DiscoveryFragment).viewModel }
    val discoveryModel: DiscoveryModel? by ArgumentDelegate(DiscoveryModel::class.java, null, KEY_DISCOVERY_MODEL)

    companion object {
        const val KEY_DISCOVERY_MODEL = "KEY_DISCOVERY_MODEL"
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = AnimatedAdBinding.bind(inflater.inflate(R.layout.discovery_detail, container, false))

    override fun onViewReady() {
        // Any exception from the collector reaches an empty handler and is dropped.
        viewLifecycleOwner.lifecycleScope.launch(
            Dispatchers.Main + CoroutineExceptionHandler { _, _ -> },
            block = DiscoveryVideoCollector(this@DiscoveryDetailFragment),
        )
    }

    override fun onPause() {
        viewModel.playbackController.stop()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        discoveryModel?.let {
            viewModel.run {
                stateFlow.update { state -> state.copy(discoveryModel = it) }
                it.url.let { videoUrl ->
                    playbackController.run {
                        setSource(videoUrl)
                        start()
                    }
                }
            }
        }
    }

    override val screenTitle: String? = null
}
