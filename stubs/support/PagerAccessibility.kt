package support

import android.view.View

/** Stand-in for ViewPager2's package-private PageAwareAccessibilityProvider (R8's name PagerAccessibility); nothing in the app creates it. */
interface PagerAccessibility {
    val pager: View
}
