package app.reminder2

import Y1.F_2
import ads.showAd
import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.data.model.ReminderModel
import com.norletor.dogtranslatorviews.presentation.screens.createreminder.CreateReminderFragment
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import common.ScreenAction
import d5.b_2

/**
 * Mode 0 navigates to the create screen carrying reminderModel. Any other mode first shows an
 * interstitial and passes a mode-0 handler to run afterwards.
 */
class ReminderAddClickHandler(
    private val fragment: ReminderListFragment,
    private val reminderModel: ReminderModel,
    private val mode: Int
) : (Any?) -> Unit {
    /**
     * The value argument is ignored; only mode decides what happens.
     */
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val navController = fragment.findNavControllerSafely()
                // Without a nav controller the click does nothing.
                if (navController != null) {
                    val bundle = b_2.i(Pair(CreateReminderFragment.KEY_REMINDER, reminderModel))
                    // Configure the options builder, then copy its values into the options before building
                    val optionsBuilder = F_2()
                    ScreenAction(15).invoke(optionsBuilder)
                    val options = optionsBuilder.a
                    options.a = optionsBuilder.b
                    options.b = optionsBuilder.c
                    options.c = optionsBuilder.d
                    options.d = optionsBuilder.e
                    options.e = optionsBuilder.f
                    navController.l(
                        R.id.action_reminderListFragment_to_createReminderFragment,
                        bundle,
                        options.a()
                    )
                }
            }
            else -> {
                // The callback has mode 0, so running it navigates and never shows a second ad.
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
