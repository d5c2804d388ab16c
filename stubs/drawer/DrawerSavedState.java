package drawer;

import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

/**
 * Stand-in for androidx's DrawerLayout.SavedState (R8's name DrawerSavedState), a protected class that no code
 * outside DrawerLayout can extend: it reads the open drawer's gravity and the four lock modes after the super state.
 * Nothing in the app creates it.
 */
public class DrawerSavedState extends AbsSavedState {
    public int openDrawerGravity;
    public int lockModeLeft;
    public int lockModeRight;
    public int lockModeStart;
    public int lockModeEnd;

    public DrawerSavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        openDrawerGravity = in.readInt();
        lockModeLeft = in.readInt();
        lockModeRight = in.readInt();
        lockModeStart = in.readInt();
        lockModeEnd = in.readInt();
    }
}
