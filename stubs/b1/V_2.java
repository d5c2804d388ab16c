// Stand-in for media3's PlaybackInfo (R8's name b1.V_2) under R8's field names: a = timeline,
// b = periodId, d = requestedContentPositionUs, s = positionUs. Nothing in the app creates one.
package b1;

public class V_2 {
    public final Timeline a;
    public final MediaPeriodId b;
    public final long d;
    public final long s;

    public V_2(Timeline a, MediaPeriodId b, long d, long s) {
        this.a = a;
        this.b = b;
        this.d = d;
        this.s = s;
    }
}
