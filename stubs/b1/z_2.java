// Stand-in for media3's ExoPlayerImpl.MediaSourceHolderSnapshot (R8's name b1.z_2), which is
// private: b is its timeline. Nothing in the app creates one.
package b1;

import S0.P_2;

public class z_2 {
    public P_2 b;
}
