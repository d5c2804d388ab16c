package androidx.recyclerview.widget;

import android.os.Parcel;

/** R8's name for androidx.recyclerview.widget.RecyclerView.SavedState, whose parcel constructor is package-private. */
public class n0_2 extends RecyclerView.SavedState {
    public n0_2(Parcel in, ClassLoader loader) {
        super(in, loader);
    }
}
