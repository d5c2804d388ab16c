package app.discovery;

/**
 * Overrides onPageSelected(int) with an empty body, so that callback does nothing.
 */
public final class IdlePageCallback extends androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }
}
