package parcel.creators;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/** R8's name for androidx.customview.view.AbsSavedState (EMPTY_STATE is its own). */
public abstract class SavedStateBase extends AbsSavedState {
    protected SavedStateBase(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
