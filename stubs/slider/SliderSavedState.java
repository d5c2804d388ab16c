package slider;

import android.os.Parcel;

/**
 * Stand-in for an unidentified library slider's SavedState that MultiParcelCreator's type 4 reads (R8's name
 * SliderSavedState); what it reads from the parcel is not known. Nothing in the app creates it.
 */
public class SliderSavedState {
    public SliderSavedState(Parcel in, ClassLoader loader) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
