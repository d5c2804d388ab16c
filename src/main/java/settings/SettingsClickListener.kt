package settings

import android.view.View
import com.norletor.dogtranslatorviews.presentation.screens.settings.SettingFragment

/**
 * The settings cards: index 0 opens the privacy page, any other index the rating dialog (the
 * matching SettingsCallback kinds 0 and 2).
 */
class SettingsClickListener(
    private val fragment: SettingFragment,
    private val index: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        SettingsCallback(fragment, if (index == 0) 0 else 2).invoke(null)
    }
}
