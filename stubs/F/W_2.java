// Stand-in for CameraX's LiveDataObservable.Result (R8's name F.W_2): holds its value a. Nothing in
// the app creates it.
package F;

public class W_2 {
    public final Object a;

    public W_2(Object a) {
        this.a = a;
    }
}
