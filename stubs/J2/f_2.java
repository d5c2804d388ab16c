// Stand-in for WorkManager's ConstraintTracker (R8's name J2.f_2), whose lock c and listener set d
// are private; d() is its stopTracking. Nothing in the app creates it.
package J2;

import java.util.LinkedHashSet;

public abstract class f_2 {
    public final Object c = new Object();
    public final LinkedHashSet<I2.a_2> d = new LinkedHashSet<>();
    /** currentState. */
    public Object e;

    public abstract void d();
}
