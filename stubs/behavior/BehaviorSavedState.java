package behavior;

import android.os.Parcel;

/**
 * Stand-in for an unidentified library behavior's SavedState that MultiParcelCreator's type 1 reads (R8's name
 * BehaviorSavedState); what it reads from the parcel is not known. Nothing in the app creates it.
 */
public class BehaviorSavedState {
    public BehaviorSavedState(Parcel in, ClassLoader loader) {
        throw new UnsupportedOperationException("not part of this app");
    }
}
