/*
 * Hosts the discovery pager. It builds a type-0 adapter whose pages are DiscoveryDetailFragment,
 * attaches it with a page-change callback and a listener that hides the Lottie animation, then
 * collects the view model's video URLs while the fragment is started. The adapter lives only from
 * onViewReady to onDestroyView, which drops it together with the callback.
 */
package app.discovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import app.screens.PageChangeDispatcher
import app.ui.binding.FrameLottieBinding
import com.norletor.dogtranslatorviews.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ui.binding.BindingFragment

@AndroidEntryPoint
class DiscoveryFragment : HiltDiscoveryFragment<FrameLottieBinding>() {
    val viewModel: DiscoveryViewModel by viewModels()
    var adapter: DiscoveryPagerAdapter? = null

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): ViewBinding = FrameLottieBinding.bind(inflater.inflate(R.layout.discovery, container, false))

    override fun onViewReady() {
        if (adapter == null) {
            adapter = DiscoveryPagerAdapter(this, ItemDiffCallback(0), 0)
        }

        binding?.pager?.apply {
            // Inside apply, the left side is the pager's own adapter property, so the right side
            // needs the qualified fragment reference.
            adapter = this@DiscoveryFragment.adapter
            offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
            registerOnPageChangeCallback(pageCallback)
            binding?.animation?.addAnimatorListener(LottieAnimatorListener(this@DiscoveryFragment, 0))
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main, block = DiscoveryLifecycleCollector(this))
    }

    override fun onDestroyView() {
        binding?.pager?.unregisterOnPageChangeCallback(pageCallback)
        adapter = null
        super.onDestroyView()
    }

    private val pageCallback = PageChangeDispatcher(this, 1)
    override val screenTitle: String = "scGameDiscovery"
}
