package app.evtarex

import androidx.annotation.DrawableRes

/**
 * The play button's look for a sound: its icon and its background.
 */
data class SoundIcon(
    @DrawableRes val iconResId: Int,
    @DrawableRes val backgroundResId: Int,
)
