package ui;

import android.widget.PopupWindow;

import androidx.media3.common.Player;

/**
 * Stand-in for media3's PlayerControlView as its speed list sees it (R8's name OptionPopup): the settings popup
 * and the private setPlaybackSpeed, which no public API offers. Nothing in the app creates it.
 */
public class OptionPopup {
    public PopupWindow popupWindow;
    public Player player;

    /** Sets the player's speed when the player allows it. */
    public static void selectOption(OptionPopup popup, float speed) {
        if (popup.player != null && popup.player.isCommandAvailable(Player.COMMAND_SET_SPEED_AND_PITCH)) {
            popup.player.setPlaybackSpeed(speed);
        }
    }
}
