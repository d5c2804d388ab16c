package detail

import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import app.ad.AdSession
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.trainingdetail.TrainingDetailFragment

/**
 * What runs after the programme detail's ads: kind 0 goes back; kind 1 opens the video pager with
 * the programme (its videos, and the done card).
 */
class TrainingDetailAction(private val fragment: TrainingDetailFragment, private val kind: Int) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        val navController = fragment.navController ?: return
        when (kind) {
            0 -> navController.popBackStack()
            else -> fragment.trainingProgram?.let {
                navController.navigate(
                    R.id.movieDetailFragment,
                    bundleOf("training_program_key" to it),
                    navOptions {
                        anim {
                            enter = R.anim.nav_default_enter_anim
                            exit = R.anim.nav_default_exit_anim
                            popEnter = R.anim.nav_default_pop_enter_anim
                            popExit = R.anim.nav_default_pop_exit_anim
                        }
                    },
                )
            }
        }
    }
}

/** The back action of the programme detail: the same class, kind 0. */
typealias TrainingDetailClickListener = TrainingDetailAction
