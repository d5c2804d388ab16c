/*
 * Static pass-throughs to ColorUtils: e replaces a colour's alpha with a value from 0 to 255
 * (other values throw), and c composites foreground over background.
 */
package n0;

import androidx.core.graphics.ColorUtils;

/** R8's name for androidx.core.graphics.ColorUtils (e = setAlphaComponent, c = compositeColors). */
public final class a_2 {
    private a_2() {
    }

    public static int e(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int c(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
