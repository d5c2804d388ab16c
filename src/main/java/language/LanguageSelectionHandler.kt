/*
 * Handles callbacks from the language screen as a plain (Any?) -> Unit, with each instance fixed
 * to one action; LanguageViewItem calls its handler with its LanguageModel on tap. Selecting
 * rewrites the languages list and schedules the thumbnail to appear, while saving starts
 * saveLanguage in the view model's scope and then navigates forward on first launch or back
 * otherwise.
 */
package language

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.navOptions
import com.norletor.dogtranslatorviews.MainActivity
import com.norletor.dogtranslatorviews.presentation.model.LanguageModel
import com.norletor.dogtranslatorviews.presentation.screens.language.LanguageFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Action 0 goes back, action 1 selects the given language, any other action saves the selection.
 */
class LanguageSelectionHandler(
    private val fragment: LanguageFragment,
    private val action: Int,
) : (Any?) -> Unit {
    override fun invoke(any: Any?) {
        when (action) {
            0 -> {
                fragment.findNavControllerOrNull()?.popBackStack()
            }
            1 -> {
                // Throws if the argument is null or not a LanguageModel, so action 1 needs a
                // model.
                val model = any as LanguageModel
                // Cancelling the earlier job restarts the timer: taps at 0 ms and 600 ms make the
                // thumbnail appear at 1600 ms, not 1000 ms.
                fragment.saveButtonJob?.cancel()
                // Show the save button a second after the latest selection
                fragment.saveButtonJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                    delay(1000L)
                    fragment.binding?.thumbnail?.visibility = View.VISIBLE
                }
                // Each entry whose language equals the tapped model's language is selected, and
                // all others are cleared.
                fragment.viewModel.languages.update { list ->
                    list.map { languageModel ->
                        languageModel.copy(isSelected = languageModel.language == model.language)
                    }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                // The save runs in viewModelScope, so the navigation below does not wait for it
                // and leaving the fragment does not cancel it.
                viewModel.viewModelScope.launch {
                    viewModel.saveLanguage()
                }
                Timber.d("Language saved successfully")
                // Missing arguments or a missing key count as false and lead to a plain pop.
                if (fragment.arguments?.getBoolean("KEY_FIRST_TIME") ?: false) {
                    // First launch: continue to the next screen
                    val activity = fragment.activity as? MainActivity
                    // If the host is not MainActivity, neither navigation nor a pop happens.
                    if (activity != null) {
                        val navHostFragment = activity.supportFragmentManager.findFragmentById(2131362321)
                        val navController = (navHostFragment as NavHostFragment).navController
                        navController?.navigate(2131362422, null, navOptions {
                            anim {
                                enter = android.R.anim.fade_in
                                exit = android.R.anim.fade_out
                            }
                            popUpTo(2131362286) {
                                inclusive = true
                            }
                        })
                    }
                } else {
                    fragment.findNavControllerOrNull()?.popBackStack()
                }
            }
        }
    }
}
