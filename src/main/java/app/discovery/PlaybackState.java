/*
 * Base of the playback states that flow through PlaybackViewModel.
 */
package app.discovery;

public abstract class PlaybackState {
}
