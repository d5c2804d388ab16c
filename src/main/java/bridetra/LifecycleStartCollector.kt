/*
 * Keeps the fragment's rating cards, title and banner in step with the rating state held by its
 * view model. Invoking it suspends the calling coroutine, and collection runs only while the
 * fragment is at least started, restarting on each new start.
 */
package bridetra

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.images.ImageOptions
import com.bumptech.glide.Glide
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment
import kotlinx.coroutines.flow.collectLatest

class LifecycleStartCollector(val fragment: BrideTraFragment) {
    suspend operator fun invoke() {
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
            val vm = fragment.viewModel
            // collectLatest drops unfinished work for an older state as soon as a newer rating
            // arrives.
            vm.ratingFlow.collectLatest { state ->
                fragment.cardViewMap.forEach { (key, value) ->
                    val isSelected = state.rating >= key
                    value.isSelected = isSelected
                    // Title and banner change only for the card whose key equals the rating, so a
                    // rating that matches no key leaves them as they were.
                    if (state.rating == key) {
                        // string resource describing the selected rating
                        val titleRes = when (state.rating) {
                            1 -> 2132017568
                            2 -> 2132017350
                            3 -> 2132017374
                            4 -> 2132017795
                            else -> 2132017293
                        }
                        // drawable resource shown for the selected rating
                        val iconRes = when (state.rating) {
                            1 -> 2131231187
                            2 -> 2131231188
                            3 -> 2131231189
                            4 -> 2131231190
                            else -> 2131231191
                        }
                        fragment.binding?.apply {
                            title.text = fragment.getString(titleRes)
                        }
                        fragment.binding?.apply {
                            Glide
                                .with(fragment.requireContext())
                                .load(iconRes)
                                .apply(ImageOptions.defaultOptions())
                                .into(banner)
                        }
                    }
                }
            }
        }
    }
}
