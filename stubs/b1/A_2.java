// Stand-in for media3's ExoPlayerImpl (R8's name b1.A_2), whose playback state is private: H =
// pendingOperationAcks, I = pendingDiscontinuityReason, J = pendingDiscontinuity, i0 = playbackInfo,
// j0/k0 = the masking window index and position, o = its period, p = the media source holder
// snapshots; A1 is its private updatePlaybackInfo, which this stand-in cannot do. Nothing in the app
// creates one.
package b1;

import java.util.ArrayList;
import java.util.List;

public class A_2 {
    public int H;
    public int I;
    public boolean J;
    public V_2 i0;
    public int j0;
    public long k0;
    public final Period o = new Period();
    public final List<Object> p = new ArrayList<>();

    public void A1(V_2 playbackInfo, int timelineChangeReason, boolean positionDiscontinuity,
            int positionDiscontinuityReason, long discontinuityWindowStartPositionUs,
            int ignoredMediaItemTransitionReason, boolean repeatCurrentMediaItem) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
