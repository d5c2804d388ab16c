package D2;

import android.content.Context;

import com.google.android.material.resources.MaterialAttributes;

/** R8's name for Material's MaterialAttributes (w = resolveBoolean, the default before the attribute). */
public final class x_2 {
    private x_2() {
    }

    public static boolean w(Context context, boolean defaultValue, int attributeResId) {
        return MaterialAttributes.resolveBoolean(context, attributeResId, defaultValue);
    }
}
