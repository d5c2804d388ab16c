// Stand-in for media3's Timeline as R8 left it inside ExoPlayerImpl's fields (its R8 name does not
// appear in SwitchRunnable): p = isEmpty, g = getPeriodByUid. Nothing in the app creates one.
package b1;

public abstract class Timeline {
    public abstract boolean p();

    public abstract Period g(Object periodUid, Period period);
}
