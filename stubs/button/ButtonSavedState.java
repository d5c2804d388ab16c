package button;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for Material's package-private MaterialButton.SavedState (R8's name ButtonSavedState), which no public
 * API offers: it reads the checked flag after the super state. Nothing in the app creates it.
 */
public class ButtonSavedState extends AbsSavedState {
    public boolean checked;

    public ButtonSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        checked = in.readInt() == 1;
    }
}
