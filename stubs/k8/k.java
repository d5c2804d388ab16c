package k8;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Stand-in for the dots indicator's pager over a ViewPager2 (R8's name k8.k), an anonymous class that no public
 * API offers: b is the ViewPager2, m() its page count. Nothing in the app creates it.
 */
public class k {
    public Object b;

    public int m() {
        ViewPager2 pager = (ViewPager2) b;
        return pager.getAdapter() != null ? pager.getAdapter().getItemCount() : 0;
    }
}
