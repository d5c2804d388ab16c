// Stand-in for WorkManager's TimeLimiter (R8's name E2.d_2), whose work launcher c is private;
// nothing in the app creates it.
package E2;

public class d_2 {
    public final Object c;

    public d_2(Object c) {
        this.c = c;
    }
}
