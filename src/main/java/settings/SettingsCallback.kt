/*
 * Runs one of three settings-screen actions chosen by kind: 0 opens the privacy screen, 1
 * navigates up, and any other value shows a RatingDialog. Both navigation cases do nothing when
 * navController is null.
 */
package settings

import app.rating.RatingDialog
import com.norletor.dogtranslatorviews.MainActivity
import com.norletor.dogtranslatorviews.R
import com.norletor.dogtranslatorviews.presentation.screens.settings.SettingFragment
import timber.log.Timber

class SettingsCallback(
    @JvmField val fragment: SettingFragment,
    @JvmField val kind: Int,
) : (Any?) -> Any {

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> {
                fragment.navController?.navigate(R.id.privacyFragment, null, null)
                Unit
            }
            1 -> {
                fragment.navController?.navigateUp()
                Unit
            }
            else -> {
                val dialog = RatingDialog()

                // When the host is not a MainActivity, the dialog is built but never shown.
                val host = fragment.safeActivity as? MainActivity
                if (host != null) {
                    val fm = host.supportFragmentManager
                    val tag = RatingDialog::class.java.simpleName
                    // The class's simple name is used as the tag, so a second click while a dialog
                    // is attached only logs an error.
                    if (fm.findFragmentByTag(tag) != null) {
                        Timber.e("Fragment $tag is already shown")
                    } else {
                        // commitAllowingStateLoss lets the add proceed even after the activity has
                        // saved its state.
                        fm.beginTransaction().add(dialog, tag).commitAllowingStateLoss()
                    }
                }
                Unit
            }
        }
    }
}
