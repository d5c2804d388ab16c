// Stand-in for an R8-merged CameraX lambda (R8's name C.e_2; kind 6 is DefaultSurfaceProcessor's
// transformation-info listener for an input request); it holds the values given, and what it does
// with an update is not known. Nothing in the app creates it.
package C;

import androidx.camera.core.SurfaceRequest;

public class e_2 implements SurfaceRequest.TransformationInfoListener {
    public final int kind;
    public final Object owner;
    public final Object value;

    public e_2(int kind, Object owner, Object value) {
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo transformationInfo) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
