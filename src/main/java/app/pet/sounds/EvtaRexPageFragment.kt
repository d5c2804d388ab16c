/*
 * Shows one pet type's sounds as a grid and routes back presses through an interstitial ad.
 * onViewReady first applies the pet type from the fragment arguments to the view model, then reads
 * uiState once to pick the cat or dog flow and collects it while the view is at least started,
 * handing each list to the grid. newInstance and the argument delegate use the same bundle key,
 * which is how the page learns its pet type.
 */
package app.pet.sounds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewbinding.ViewBinding
import com.android.haki.ads.base.AdType
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels as viewModel
import tracking.AdEventTracker.showAd as showAdAndRun
import delegates.MediaModelDelegate as ArgumentDelegate
import app.callbacks2.LambdaHandler
import app.ui.binding.RecyclerBinding
import app.model.PetType
import ui.binding.ScreenTagged
import ui.binding.BindingFragment
import app.callbacks2.ActionDispatcher
import androidx.core.os.bundleOf
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EvtaRexPageFragment : HiltEvtaRexPageFragment<RecyclerBinding>(), ScreenTagged {
    override val screenTitle: String?
        get() = null

    val spanCount = 5

    private val viewModel: EvtaRexListViewModel by viewModel()

    private val petType: PetType? by ArgumentDelegate(PetType::class.java, null, petTypeKey)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return RecyclerBinding.bind(inflater.inflate(R.layout.recycler, container, false))
    }

    override fun onViewReady() {
        petType?.let {
            viewModel.updatePetType(it)
        }
        // The try covers only choosing the flow and launching; errors thrown inside the launched
        // collector are not caught here.
        try {
            // Example: with no argument the state keeps its initial Cat, so catSounds is shown;
            // the choice is not revisited if the pet type changes later.
            val soundFlow = if (viewModel.uiState.value.petType == PetType.Cat) {
                viewModel.catSounds
            } else {
                viewModel.dogSounds
            }
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // collectLatest drops an unfinished submit when a newer list arrives; leaving
                    // STARTED cancels the collector, and returning restarts it from the current
                    // value.
                    soundFlow.collectLatest { sounds ->
                        submitItems(sounds.map { EvtaRexListViewItem(it, EvtaRexEventLambda(this@EvtaRexPageFragment, 0)) })
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** The pet type of this page, as the grid's inline ad names it. */
    val petTypeArgument: PetType? get() = petType

    /** The grid: one item per sound and the inline ad row (ActionDispatcher 7). */
    private fun submitItems(items: List<EvtaRexListViewItem>) {
        (binding as RecyclerBinding?)?.rootView?.withModels(ActionDispatcher(7, items.map { it.soundModel }, this))
    }

    override fun onBackPressed() {
        showAdAndRun(
            "scEvtaRex_BACK",
            AdType.INTERSTITIAL,
            LambdaHandler(this, 14)
        )
    }

    companion object {
        private const val petTypeKey = "KEY_PET_TYPE"

        @JvmStatic
        fun newInstance(petType: PetType) = EvtaRexPageFragment().apply {
            arguments = bundleOf(petTypeKey to petType)
        }
    }
}
