package ui.binding

/**
 * A screen that handles Back itself: BindingFragment registers its onBackPressed with the
 * activity's back dispatcher for the view's lifetime.
 */
public interface ScreenTagged {
    public fun onBackPressed()
}
