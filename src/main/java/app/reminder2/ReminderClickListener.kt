package app.reminder2

import android.view.View
import com.android.haki.ads.base.AdType
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.reminderlist.ReminderListFragment
import tracking.AdEventTracker

/**
 * Clicks of the reminder list's top bar: kind 0 (icon) goes back, any other kind (banner) opens
 * the create screen for a new reminder after the interstitial.
 */
class ReminderClickListener(
    private val fragment: ReminderListFragment,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (kind) {
            0 -> fragment.onBackPressed()
            else -> AdEventTracker.showAd("scReminderList_Add_CLICK", AdType.INTERSTITIAL) {
                fragment.navController?.navigate(R.id.action_reminderListFragment_to_createReminderFragment)
            }
        }
    }
}
