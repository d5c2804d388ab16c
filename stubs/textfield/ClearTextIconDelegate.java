package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's ClearTextEndIconDelegate (R8's name ClearTextIconDelegate), a package-private class: the
 * field's EditText and the end icon's state refresh. Nothing in the app creates it.
 */
public class ClearTextIconDelegate {
    public EditText editText;
    public TextInputLayout textInputLayout;

    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
