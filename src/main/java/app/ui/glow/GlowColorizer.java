/*
 * Blends a color toward a configured color by a strength that grows with radius, using values read
 * from the context once in the constructor and the display density. Colors pass through unchanged
 * when disabled or when the alpha test fails.
 */
package app.ui.glow;

import D2.x_2;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.media.session.b_2;

/**
 * Colorize the given color
 */
public final class GlowColorizer {
    /**
     * 20.4 / 4 is 5.1, which rounds to 5.
     */
    public static final int SCALE = (int) Math.round(20.4 / 4.0);

    public final boolean enabled;
    public final int color;
    public final int highlightColor;
    public final int alphaThreshold;
    public final float density;

    public GlowColorizer(Context context) {
        this.enabled = x_2.w(context, false, 2130969027);
        this.color = b_2.m(context, 2130969026, 0);
        this.highlightColor = b_2.m(context, 2130969025, 0);
        this.alphaThreshold = b_2.m(context, 2130968884, 0);
        this.density = context.getResources().getDisplayMetrics().density;
    }

    public int applyGlow(float radius, int color) {
        int alphaValue = n0.a_2.e(color, 0xff);
        // Unless enabled and alphaThreshold equals alphaValue, the input is returned as is.
        if (!enabled || alphaThreshold != alphaValue) {
            return color;
        }
        final float strength;
        if (density <= 0 || radius <= 0) {
            strength = 0;
        } else {
            // Radius 2 at density 2 gives (ln 2 * 4.5 + 2) / 100, about 0.051; the cap of 1 needs
            // ln(1 + radius/density) of about 21.8.
            strength = Math.min(((float) Math.log1p(radius / density) * 4.5f + 2f) / 100f, 1f);
        }

        final int alpha = Color.alpha(color);
        int newColor = b_2.v(strength, n0.a_2.e(color, 0xff), this.color);
        if (strength > 0 && highlightColor != 0) {
            newColor = n0.a_2.c(n0.a_2.e(highlightColor, SCALE), newColor);
        }

        newColor = n0.a_2.e(newColor, alpha);
        return newColor;
    }
}
