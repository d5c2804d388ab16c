package textfield;

import android.os.Parcel;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for Material's package-private TextInputLayout.SavedState (R8's name TextFieldSavedState), which no
 * public API offers: it reads the error text and the end icon's checked flag after the super state. Nothing in the
 * app creates it.
 */
public class TextFieldSavedState extends AbsSavedState {
    public CharSequence error;
    public boolean isEndIconChecked;

    public TextFieldSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        isEndIconChecked = in.readInt() == 1;
    }
}
