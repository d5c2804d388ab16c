// Stand-in for media3's ExoPlayerImplInternal.PlaybackInfoUpdate (R8's name U1.w_2) under R8's
// field names: b = operationAcks, e = positionDiscontinuity, c = discontinuityReason,
// f = playbackInfo. Nothing in the app creates one.
package U1;

public class w_2 {
    public int b;
    public boolean e;
    public int c;
    public Object f;
}
