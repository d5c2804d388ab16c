/*
 * Routes navigation from the training screen. Each handler is built with a kind code, and invoke
 * casts its one argument to the type that kind expects before using the fragment's NavController.
 * Kind 0 opens a program's detail screen, kinds 1 and 4 open the subscription screen, kind 2 opens
 * the training list, kind 3 goes back, and any other kind opens the single video screen for a
 * TrainingStep. Every branch does nothing when the fragment has no NavController.
 */
package app.training

import androidx.navigation.navOptions
import app.ad.AdSession
import app.model.TrainingStep
import app.player.SwitchedCallback
import app.util.BundleUtils
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.TrainingProgram
import com.norletor.dogtranslatorviews.data.model.DorriNexModel
import com.norletor.dogtranslatorviews.presentation.screens.training.TrainingFragment

class TrainingNavigationHandler(private val fragment: TrainingFragment, private val kind: Int) :
    (Any?) -> Unit {
    override fun invoke(programParams: Any?): Unit {
        // The kind is fixed at construction, so one instance always takes the same route; for
        // example, kind 3 always calls navigateUp.
        when (kind) {
            0 -> {
                // Throws ClassCastException if the argument is not a TrainingProgram.
                programParams as TrainingProgram
                val navController = fragment.navController
                // A null NavController skips navigation without any error.
                if (navController != null) {
                    val options = navOptions {
                        // Here SwitchedCallback(15) receives the NavOptionsBuilder itself, whereas
                        // kinds 1 and 4 pass SwitchedCallback(16) the AnimBuilder.
                        SwitchedCallback(15).invoke(this)
                    }
                    // The program is sent under the key training_program, so the detail screen has
                    // to read it with that same key.
                    navController.navigate(R.id.trainingProgramDetailFragment, BundleUtils.bundleOf("training_program" to programParams), options)
                }
                return Unit
            }
            1 -> {
                // The argument must be an AdSession or the cast throws ClassCastException, even
                // though this branch navigates without reading it.
                programParams as AdSession
                val navController = fragment.navController
                if (navController != null) {
                    val options = navOptions {
                        anim {
                            SwitchedCallback(16).invoke(this)
                        }
                    }
                    // No argument bundle goes to the subscription screen.
                    navController.navigate(R.id.subscriptionFragment, null, options)
                }
                return Unit
            }
            2 -> {
                programParams as AdSession
                val navController = fragment.navController
                if (navController != null) {
                    val options = navOptions {
                        SwitchedCallback(15).invoke(this)
                    }
                    navController.navigate(R.id.trainingListFragment, null, options)
                }
                return Unit
            }
            3 -> {
                programParams as AdSession
                val navController = fragment.navController
                if (navController != null) {
                    // navigateUp takes no options, so this branch sets no animation.
                    navController.navigateUp()
                }
                return Unit
            }
            4 -> {
                // Kind 4 does the same as kind 1: it opens the subscription screen with the
                // SwitchedCallback(16) animation setup.
                programParams as AdSession
                val navController = fragment.navController
                if (navController != null) {
                    val options = navOptions {
                        anim {
                            SwitchedCallback(16).invoke(this)
                        }
                    }
                    navController.navigate(R.id.subscriptionFragment, null, options)
                }
                return Unit
            }
        }
        // Any kind outside 0 to 4 reaches this point, and the argument must be a TrainingStep or
        // the cast throws.
        val video = programParams as TrainingStep
        val navController = fragment.navController
        if (navController != null) {
            // The lock state is not passed on.
            val videoModel = DorriNexModel(
                idVideo = video.id,
                imageUrl = video.imageUrl,
                imageRaw = video.imageRaw,
                name = video.name,
                sourceUrl = video.videoUrl,
                sourceRaw = video.sourceRaw
            )
            // The video screen reads the model under single_training_video_key; note that
            // sourceUrl is filled from the step's videoUrl.
            val bundle = BundleUtils.bundleOf("single_training_video_key" to videoModel)
            val options = navOptions {
                SwitchedCallback(15).invoke(this)
            }
            navController.navigate(R.id.singleVideoFragment, bundle, options)
        }
        return Unit
    }
}
