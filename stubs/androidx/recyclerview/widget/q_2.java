package androidx.recyclerview.widget;

/**
 * Stand-in for recyclerview's internal DiffUtil.Diagonal (R8's name q_2), which no public API offers;
 * nothing in the app creates it. a = x.
 */
public class q_2 {
    public int a;
}
