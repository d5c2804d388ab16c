/*
 * Handles the add click on the reminder list screen in two steps. A handler in any mode other than
 * 0 calls showAd with an interstitial ad type and a new handler for the same fragment and reminder
 * in mode 0. When that mode-0 handler is invoked, it opens the create-reminder screen with the
 * reminder in its arguments.
 */
package app.reminder2

import androidx.navigation.navOptions
import tracking.AdEventTracker.showAd
import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import app.player.SwitchedCallback as ScreenAction
import androidx.core.os.bundleOf

class ReminderAddClickHandler(
    private val fragment: ReminderListFragment,
    private val reminderModel: ReminderModel,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The argument is ignored, and only the mode picks the branch.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val navController = fragment.navController
                // With no navigation controller, the click does nothing.
                if (navController != null) {
                    // The reminder is passed under the key that CreateReminderFragment declares.
                    val bundle = bundleOf(Pair(CreateReminderFragment.REMINDER_KEY, reminderModel))
                    // The options carry the default navigation animations (SwitchedCallback 15 → 16).
                    val options = navOptions { ScreenAction(15).invoke(this) }
                    navController.navigate(
                        R.id.action_reminderListFragment_to_createReminderFragment,
                        bundle,
                        options
                    )
                }
            }
            else -> {
                showAd(
                    "scReminderList_Add_CLICK",
                    AdType.INTERSTITIAL,
                    ReminderAddClickHandler(fragment, reminderModel, 0),
                    4
                )
            }
        }
    }
}
