package ui.adapters;

import android.os.Parcel;

/**
 * Stand-in for an unidentified library SavedState that MultiParcelCreator's type 3 reads (R8's name
 * AdapterSavedState); what it reads from the parcel is not known. Nothing in the app creates it.
 */
public class AdapterSavedState {
    public AdapterSavedState(Parcel in, ClassLoader loader) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
