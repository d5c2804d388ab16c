package app.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.callbacks2.ActionDispatcher
import app.model.PetType
import bindings.ListBinding
import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.data.model.FakeCallModel
import dagger.hilt.android.AndroidEntryPoint
import delegates.MediaModelDelegate
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import tracking.AdEventTracker

/**
 * One tab of the fake-call screen: the callers of one pet type (argument [typeKey]). A caller
 * opens the ringing call screen after the interstitial.
 */
@AndroidEntryPoint
class FakeCallListFragment : HiltFakeCallListFragment<ListBinding>() {
    override val screenTitle: String? = null

    /** Shared with the tab host, which holds both caller lists. */
    val viewModel: FakeCallViewModel by viewModels({ requireParentFragment() })

    private val petType: PetType? by MediaModelDelegate(PetType::class.java, null, typeKey)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ListBinding.inflate(inflater, container, false)

    @Suppress("UNCHECKED_CAST")
    override fun onViewReady() {
        val calls = if (petType == PetType.Cat) viewModel.catCalls else viewModel.dogCalls
        viewLifecycleOwner.lifecycleScope.launch {
            calls.collectLatest(ListSubmitContinuation(this@FakeCallListFragment, null) as suspend (List<FakeCallModel>) -> Unit)
        }
    }

    fun onFakeCallModelClick(model: FakeCallModel) {
        AdEventTracker.showAd("scFakeCall_Item_CLICK", AdType.INTERSTITIAL, ActionDispatcher(1, this, model))
    }

    companion object tag {
        const val typeKey = "KEY_PET_TYPE"
    }
}
