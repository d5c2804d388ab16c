package tracks;

import androidx.media3.common.TrackSelectionParameters;

/**
 * R8's name for media3's TrackSelectionParameters. Built from a {@link TrackParametersBuilder}, whose ignored text
 * selection flags R8 writes as the field typeFlags.
 */
public class TrackParameters extends TrackSelectionParameters {
    public TrackParameters(TrackParametersBuilder builder) {
        super(builder.setIgnoredTextSelectionFlags(builder.typeFlags));
    }
}
