// Stand-in for an R8-merged library lambda (R8's name j9.a_2) whose captured value b SwitchRunnable's
// branch 18 reads (there: camera-view's PreviewView); it holds the value given. Nothing in the app
// creates it.
package j9;

public class a_2 {
    public final Object b;

    public a_2(Object b) {
        this.b = b;
    }
}
