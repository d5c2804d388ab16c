package pager;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * Stand-in for androidx's package-private ViewPager2.SavedState (R8's name PagerSavedState), which no public API
 * offers: it reads the super state, and its caller fills the fields. Nothing in the app creates it.
 */
public class PagerSavedState extends View.BaseSavedState {
    public int itemId;
    public int itemIndex;
    public Parcelable innerState;

    public PagerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
