/*
 * Runs with an AdSession result and starts recording in the fragment's view model. Kind 0 needs a
 * loaded ad: it then marks the unlock as watched and launches StartRecordingLambda on the main
 * dispatcher, and otherwise shows a short toast and does not record. Any other kind starts
 * recording without looking at the session.
 */
package app.evvemex

import android.widget.Toast

import androidx.lifecycle.viewModelScope

import app.core.UserPreferences

import app.ad.AdSession

import com.norletor.dogtranslatorviews.presentation.screens.translatepettohuman.TranslateEvveMexFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecordAfterAdHandler(
    val fragment: TranslateEvveMexFragment,
    val kind: Int
) : (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        val unit = Unit
            val fragment = fragment
                val kind = kind
                    val adSession = o as AdSession?
                        when (kind) {
                            0 -> {
                                // With kind 0 a null argument throws at this dereference; only a
                                // non-null session with no loaded ad reaches the toast branch.
                                if (adSession!!.loadedAd != null) {
                                    val viewModel = fragment.viewModel
                                    UserPreferences.hasWatchedAdToUnlock = true
                                    viewModel.viewModelScope.launch(Dispatchers.Main, block = StartRecordingLambda(viewModel))
                                } else {
                                    fragment.viewModel
                                    Toast.makeText(fragment.requireContext(), 2132017382, Toast.LENGTH_SHORT).show()
                                }
                            }

                            else -> {
                                val viewModel = fragment.viewModel
                                viewModel.viewModelScope.launch(Dispatchers.Main, block = StartRecordingLambda(viewModel))
                            }
                        }
        return unit
    }
}
