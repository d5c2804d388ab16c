// Stand-in for the media3 timeline class (R8's name S0.P_2) that ExoPlayerImpl keeps per media
// source holder; nothing in the app creates one.
package S0;

public abstract class P_2 extends b1.Timeline {
}
