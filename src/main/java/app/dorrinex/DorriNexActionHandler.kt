/*
 * Runs as an AdSession callback for a DorriNexFragment and picks the action by kind. Kind 0 adds
 * the fragment's program id to the finished programs in UserPreferences and then navigates on with
 * that program as the "training_program" argument. Every other kind pops the back stack. The
 * AdSession argument is never read.
 */
package app.dorrinex

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.ad.AdSession
import app.core.UserPreferences
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.dorrinex.DorriNexFragment
import timber.log.Timber

class DorriNexActionHandler(
    val fragment: DorriNexFragment,
    val kind: Int,
) : (AdSession) -> Unit {
  override fun invoke(it: AdSession) {
    when (kind) {
      0 -> {
        fragment.viewModel
        val dorriNexProgram = fragment.dorriNexProgram
        if (dorriNexProgram != null) {
          // Adds the program to the finished ones before navigating.
          Timber.d("Before:${UserPreferences.finishedProgramIds}")
          val programIds = UserPreferences.finishedProgramIds + dorriNexProgram.id
          val valueList =
              if (programIds.isEmpty()) "" else programIds.map { it.toString() }.joinToString(",")
          // Saved as a comma-joined string, so ids 3 and 7 become "3,7".
          UserPreferences.finishedPrograms = valueList
          Timber.d("After:${UserPreferences.finishedProgramIds}")
          // If navController is null, the program is still recorded as finished but no navigation
          // happens.
          fragment
              .navController
              ?.navigate(
                  resId = R.id.action_movieDetailFragment_to_movieFragment,
                  args = bundleOf("training_program" to fragment.dorriNexProgram),
                  navOptions =
                      navOptions {
                        anim {
                          enter = R.anim.nav_default_enter_anim
                          exit = R.anim.nav_default_exit_anim
                        }
                      },
              )
        }
      }
      else -> {
        // Does nothing when navController is null.
        fragment.navController?.popBackStack()
      }
    }
  }
}
