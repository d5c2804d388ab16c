/*
 * Builds media3 track selection parameters from existing ones, copying their ignored text
 * selection flags into typeFlags, which TrackParameters applies on build.
 */
package tracks;

import androidx.media3.common.TrackSelectionParameters;

/** R8's name for media3's TrackSelectionParameters.Builder (typeFlags = ignoredTextSelectionFlags). */
public class TrackParametersBuilder extends TrackSelectionParameters.Builder {
    public int typeFlags;

    public TrackParametersBuilder(TrackSelectionParameters parameters) {
        super(parameters);
        // Seeded from the source parameters so an unchanged builder keeps their flags.
        typeFlags = parameters.ignoredTextSelectionFlags;
    }

    public void clearTypeOverrides(int trackType) {
        clearOverridesOfType(trackType);
    }

    /** Enables the track type again. */
    public void updateTrackType(int trackType) {
        setTrackTypeDisabled(trackType, false);
    }
}
