/*
 * Gives static access to a view's z value by returning ViewCompat.getZ unchanged.
 */
package view.groups;

import android.view.View;

import androidx.core.view.ViewCompat;

/** R8's name for androidx.core.view.ViewCompat's getZ. */
public final class ViewDepth {
    private ViewDepth() {
    }

    public static float getZ(View view) {
        return ViewCompat.getZ(view);
    }
}
