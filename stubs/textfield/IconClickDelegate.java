package textfield;

import android.widget.AutoCompleteTextView;

/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (R8's name IconClickDelegate), a package-private class: its
 * end icon shows or hides the field's dropdown. Nothing in the app creates it.
 */
public class IconClickDelegate {
    public AutoCompleteTextView autoCompleteTextView;

    public void onIconClick() {
        if (autoCompleteTextView == null) {
            return;
        }
        if (autoCompleteTextView.isPopupShowing()) {
            autoCompleteTextView.dismissDropDown();
        } else {
            autoCompleteTextView.requestFocus();
            autoCompleteTextView.showDropDown();
        }
    }
}
