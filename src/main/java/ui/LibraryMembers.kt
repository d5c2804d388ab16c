package ui

import androidx.viewpager2.widget.ViewPager2

// R8's names for library members that ClickDispatcher calls.

/** ViewPager2's smooth move to a page, as the dots indicator makes it. */
internal fun ViewPager2.c(item: Int) = setCurrentItem(item, true)
