package ui;

/**
 * Stand-in for media3's PlayerControlView.TrackSelectionAdapter (R8's name TrackOptionsAdapter), a private class:
 * the audio or text track list and the controls it belongs to. Nothing in the app creates it.
 */
public class TrackOptionsAdapter {
    public PlayerControlPanel controlPanel;
}
