package androidx.recyclerview.widget;

/**
 * Stand-in for recyclerview's internal GapWorker.Task (R8's name B_2), which no public API offers;
 * nothing in the app creates it. a = immediate, b = viewVelocity, c = distanceToItem, d = view.
 */
public class B_2 {
    public boolean a;
    public int b;
    public int c;
    public RecyclerView d;
}
