// Stand-in for WorkManager's ConstraintController (R8's name I2.c_2), whose tracker field a is
// private; nothing in the app creates it.
package I2;

public class c_2 {
    public final J2.f_2 a;

    public c_2(J2.f_2 a) {
        this.a = a;
    }
}
