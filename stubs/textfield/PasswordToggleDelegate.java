package textfield;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

/**
 * Stand-in for Material's PasswordToggleEndIconDelegate (R8's name PasswordToggleDelegate), a package-private class:
 * the field's EditText and the end icon's state refresh. Nothing in the app creates it.
 */
public class PasswordToggleDelegate {
    public EditText textView;
    public TextInputLayout textInputLayout;

    public void refreshIconState() {
        textInputLayout.refreshEndIconDrawableState();
    }
}
