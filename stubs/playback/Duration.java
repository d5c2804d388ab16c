package playback;

import androidx.media3.common.TrackSelectionParameters;

import tracks.TrackParameters;

/**
 * Stand-in for the media3 player class that the player controls' track lists cast their player to (R8's name
 * playback.Duration; ExoPlayerImpl, package-private, implements these). Nothing in the app creates it.
 */
public interface Duration {
    TrackParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);
}
