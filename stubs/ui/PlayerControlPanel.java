package ui;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.media3.ui.PlayerControlView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.media3.common.Player;

/**
 * Stand-in for media3's PlayerControlView as its settings and track lists see it (R8's name PlayerControlPanel):
 * the private player, settings popup and lists, the full-screen click and displaySettingsWindow, which no public
 * API offers. Nothing in the app creates it.
 */
public class PlayerControlPanel extends FrameLayout {
    public Player player;
    public SettingsAdapter settingsAdapter;
    public RecyclerView settingsView;
    public PopupWindow settingsWindow;
    /** The settings button, under which the popup opens. */
    public View anchorView;
    public RecyclerView.Adapter<?> speedAdapter;
    public RecyclerView.Adapter<?> audioTrackAdapter;
    public PlayerControlView.OnFullScreenModeChangedListener onFullScreenModeChangedListener;
    public boolean isFullScreen;

    public PlayerControlPanel(Context context) {
        super(context);
    }

    /** The full-screen button: switches the mode and tells the listener, if one is set. */
    public static void handleClick(PlayerControlPanel panel) {
        if (panel.onFullScreenModeChangedListener != null) {
            panel.isFullScreen = !panel.isFullScreen;
            panel.onFullScreenModeChangedListener.onFullScreenModeChanged(panel.isFullScreen);
        }
    }

    /** Shows the given list in the settings popup, above the anchor's end. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter, View anchor) {
        settingsView.setAdapter(adapter);
        settingsWindow.dismiss();
        settingsWindow.showAsDropDown(anchor, getWidth() - settingsWindow.getWidth(), -settingsWindow.getHeight());
    }

    /** The settings list: the texts shown under its entries. */
    public static class SettingsAdapter {
        public String[] subtexts;
    }
}
