// Stand-in for WorkManager's ConstraintListener (R8's name I2.a_2), the listener a ConstraintTracker
// (J2.f_2) holds; nothing in the app creates it.
package I2;

public interface a_2 {
    /** onConstraintChanged. */
    void a(Object newValue);
}
