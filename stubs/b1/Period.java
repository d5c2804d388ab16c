// Stand-in for media3's Timeline.Period as R8 left it inside ExoPlayerImpl's fields: e is
// positionInWindowUs. Nothing in the app creates one.
package b1;

public class Period {
    public long e;
}
