package ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for media3's PlayerControlView.SettingViewHolder (R8's name SettingsViewHolder), a private class: a row
 * of the settings list and the controls it belongs to. Nothing in the app creates it.
 */
public class SettingsViewHolder extends RecyclerView.ViewHolder {
    public PlayerControlPanel controlPanel;

    public SettingsViewHolder(View itemView) {
        super(itemView);
    }
}
