package androidx.fragment.app;

import android.os.Parcel;

/** R8's name for androidx.fragment.app.Fragment.SavedState, whose parcel constructor is package-private. */
public class E_2 extends Fragment.SavedState {
    public E_2(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
