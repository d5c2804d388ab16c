/*
 * Restores a Toolbar's saved state from a Parcel, with the class loader passed straight to
 * Toolbar.SavedState.
 */
package toolbar;

import android.os.Parcel;

import androidx.appcompat.widget.Toolbar;

/** R8's name for androidx.appcompat.widget.Toolbar.SavedState. */
public class ToolbarSavedState extends Toolbar.SavedState {
    public ToolbarSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
