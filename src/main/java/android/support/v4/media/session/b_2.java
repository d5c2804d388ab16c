package android.support.v4.media.session;

import android.content.Context;

import com.google.android.material.color.MaterialColors;

/** R8's name for Material's MaterialColors (m = getColor, v = layer with the overlay alpha first). */
public final class b_2 {
    private b_2() {
    }

    public static int m(Context context, int colorAttributeResId, int defaultValue) {
        return MaterialColors.getColor(context, colorAttributeResId, defaultValue);
    }

    public static int v(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }
}
