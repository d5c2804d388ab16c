// Stand-in for camera-view's TextureViewImplementation (R8's name T.s_2), which is package-private:
// its current surface request h, the request's release future g and the pending "surface not in use"
// listener l (b = onSurfaceNotInUse). Nothing in the app creates it.
package T;

import D.a0_2;

public class s_2 {
    public a0_2 h;
    public Object g;
    public OnSurfaceNotInUseListener l;

    /** camera-view's PreviewViewImplementation.OnSurfaceNotInUseListener (package-private). */
    public interface OnSurfaceNotInUseListener {
        void b();
    }
}
