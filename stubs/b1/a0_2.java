// Stand-in for media3's PlaylistTimeline (R8's name b1.a0_2), which is package-private: h holds its
// child timelines. Nothing in the app creates one.
package b1;

public abstract class a0_2 extends Timeline {
    public final Timeline[] h;

    protected a0_2(Timeline[] h) {
        this.h = h;
    }
}
