/*
 * Runs as a callback given an ad session and picks its action by index: 0 and 1 only navigate up,
 * and any other index records the current rating and returns to home. The rating is read from the
 * fragment's view model and sent as a Long parameter of the Rating_Training analytics event before
 * navigation starts.
 */
package bridetra

import androidx.navigation.navOptions
import app.ad.AdSession
import app.analytics.AnalyticsLogger
import com.google.firebase.analytics.ParametersBuilder
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.bridetra.BrideTraFragment

class BrideTraClickListener(val fragment: BrideTraFragment, val index: Int) : (AdSession) -> Unit {

    override fun invoke(session: AdSession) {
        when (index) {
            0 -> fragment.navController?.navigateUp()
            1 -> fragment.navController?.navigateUp()
            else -> {
                // The rating screen's view model holds the chosen rating.
                val rating = fragment.viewModel.ratingFlow.value.rating
                val builder = ParametersBuilder()
                builder.param("KEY_TRAINING_RATING", rating.toLong())
                AnalyticsLogger.logEvent("Rating_Training", null, builder.bundle)
                fragment.navController?.navigate(R.id.navigation_home, null, navOptions {
                    anim {
                        enter = R.anim.slide_in_right
                        exit = R.anim.slide_out_left
                        popEnter = R.anim.slide_in_left
                        popExit = R.anim.slide_out_right
                    }
                    // Inclusive popUpTo also removes the existing home entry, so home is not
                    // stacked twice on the back stack.
                    popUpTo(
                        id = R.id.navigation_home
                    ) { inclusive = true }
                })
            }
        }
    }
}
