/*
 * Serves as one Parcelable creator for several saved-state classes: the type code given to the
 * constructor picks which class createFromParcel builds and which array newArray allocates, and
 * both switches use the same code-to-class mapping. The one-argument createFromParcel passes a
 * null class loader into every read, while the two-argument form passes the caller's loader
 * through. Codes 0 to 10 have their own branch and any other code is read as a PagerSavedState.
 */
package parcel.creators;

import behavior.BehaviorSavedState;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.E_2;
import androidx.recyclerview.widget.n0_2;

import textfield.TextFieldSavedState;

import com.airbnb.epoxy.EpoxyViewState;

import drawer.DrawerSavedState;

import toolbar.ToolbarSavedState;

import ui.adapters.AdapterSavedState;

import pager.PagerSavedState;

public final class MultiParcelCreator implements Parcelable.ClassLoaderCreator {

    /**
     * Fixed per instance; the same code drives createFromParcel and newArray, so arrays match the
     * objects this creator builds.
     */
    public final int type;

    public MultiParcelCreator(int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        switch (type) {
            case 0:
                // The empty state accepts no super state: a non-null parcelable here throws
                // IllegalStateException, and otherwise the shared EMPTY_STATE instance is returned
                // rather than a new object.
                if (in.readParcelable(null) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 1:
                return new BehaviorSavedState(in, (ClassLoader) null);
            case 2:
                return new button.ButtonSavedState(in, (ClassLoader) null);
            case 3:
                return new AdapterSavedState(in, (ClassLoader) null);
            case 4:
                return new slider.SliderSavedState(in, (ClassLoader) null);
            case 5:
                return new E_2(in, (ClassLoader) null);
            case 6:
                return new n0_2(in, (ClassLoader) null);
            case 7:
                return new TextFieldSavedState(in, (ClassLoader) null);
            case 8:
                return readSparseArray(in, (ClassLoader) null);
            case 9:
                return new DrawerSavedState(in, (ClassLoader) null);
            case 10:
                return new ToolbarSavedState(in, (ClassLoader) null);
            default:
                // The base state is read first by the constructor, then itemId, itemIndex and the
                // inner parcelable, which is the order the writer must have used.
                PagerSavedState pagerState = new PagerSavedState(in, null);
                pagerState.itemId = in.readInt();
                pagerState.itemIndex = in.readInt();
                Parcelable readParcelable = in.readParcelable(null);
                pagerState.innerState = readParcelable;
                return pagerState;
        }
    }

    /**
     * Reads a count, an int array of that many keys and an array of parcelables, then pairs them
     * by index; a count of 2 with keys 5 and 9 maps 5 to values[0] and 9 to values[1], and a count
     * of 0 gives an empty EpoxyViewState.
     */
    public static EpoxyViewState readSparseArray(Parcel in, ClassLoader loader) {
        int size = in.readInt();
        int[] keys = new int[size];
        in.readIntArray(keys);
        Parcelable[] values = in.readParcelableArray(loader);
        EpoxyViewState array = new EpoxyViewState(size);
        for (int i = 0; i < size; i++) {
            array.put(keys[i], values[i]);
        }
        return array;
    }

    @Override
    public final Object[] newArray(int size) {
        // Mirrors the createFromParcel switch, so an array made for a code holds exactly the class
        // that code produces.
        switch (type) {
            case 0:
                return new SavedStateBase[size];
            case 1:
                return new BehaviorSavedState[size];
            case 2:
                return new button.ButtonSavedState[size];
            case 3:
                return new AdapterSavedState[size];
            case 4:
                return new slider.SliderSavedState[size];
            case 5:
                return new E_2[size];
            case 6:
                return new n0_2[size];
            case 7:
                return new TextFieldSavedState[size];
            case 8:
                return new EpoxyViewState[size];
            case 9:
                return new DrawerSavedState[size];
            case 10:
                return new ToolbarSavedState[size];
            default:
                return new PagerSavedState[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel in, ClassLoader classLoader) {
        // Same mapping as the one-argument form, but the given class loader is used for every
        // nested read.
        switch (type) {
            case 0:
                if (in.readParcelable(classLoader) != null) {
                    throw new IllegalStateException("superState must be null");
                }
                return SavedStateBase.EMPTY_STATE;
            case 1:
                return new BehaviorSavedState(in, classLoader);
            case 2:
                return new button.ButtonSavedState(in, classLoader);
            case 3:
                return new AdapterSavedState(in, classLoader);
            case 4:
                return new slider.SliderSavedState(in, classLoader);
            case 5:
                return new E_2(in, classLoader);
            case 6:
                return new n0_2(in, classLoader);
            case 7:
                return new TextFieldSavedState(in, classLoader);
            case 8:
                return readSparseArray(in, classLoader);
            case 9:
                return new DrawerSavedState(in, classLoader);
            case 10:
                return new ToolbarSavedState(in, classLoader);
            default:
                PagerSavedState pagerState = new PagerSavedState(in, classLoader);
                pagerState.itemId = in.readInt();
                pagerState.itemIndex = in.readInt();
                Parcelable readParcelable = in.readParcelable(classLoader);
                pagerState.innerState = readParcelable;
                return pagerState;
        }
    }
}
