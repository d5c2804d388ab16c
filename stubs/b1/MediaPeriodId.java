// Stand-in for media3's MediaSource.MediaPeriodId as R8 left it inside PlaybackInfo: a is the period
// uid, b() = isAd; it holds the values given. Nothing in the app creates one.
package b1;

public class MediaPeriodId {
    public final Object a;
    private final boolean isAd;

    public MediaPeriodId(Object a, boolean isAd) {
        this.a = a;
        this.isAd = isAd;
    }

    public boolean b() {
        return isAd;
    }
}
