package view.groups;

import java.util.WeakHashMap;

/**
 * Stand-in for androidx.core's private static map in ViewCompat that R8 reads to start the class
 * (R8's name ViewCompatState.viewMap), which no public API offers; nothing in the app reads it.
 */
public final class ViewCompatState {
    public static final WeakHashMap viewMap = new WeakHashMap();

    private ViewCompatState() {
    }
}
