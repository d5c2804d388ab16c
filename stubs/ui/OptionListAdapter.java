package ui;

/**
 * Stand-in for media3's PlayerControlView.PlaybackSpeedAdapter (R8's name OptionListAdapter), a private class of
 * the player controls' speed list: the speeds it offers, the selected one and the controls that show it. Nothing in
 * the app creates it.
 */
public class OptionListAdapter {
    public float[] options;
    public int selectedIndex;
    public OptionPopup popup;
}
