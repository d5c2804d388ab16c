// Stand-in for CameraX's AutoValue_SurfaceOutput_Event (R8's name D.g_2), which is package-private:
// the close-request event of a surface output. Nothing in the app creates it.
package D;

import N.l;

public class g_2 {
    public final l output;

    public g_2(l output) {
        this.output = output;
    }
}
