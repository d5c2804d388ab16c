/*
 * Static pass-throughs to EdgeEffectCompat that read an edge effect's pull distance or pull it by
 * a distance; the private constructor blocks instances.
 */
package edgeeffects;

import android.widget.EdgeEffect;
import androidx.core.widget.EdgeEffectCompat;

/** R8's name for androidx.core's EdgeEffectCompat from API 31 (its private Api31Impl). */
public final class EdgeEffectApi31 {
    private EdgeEffectApi31() {
    }

    public static float getDistance(EdgeEffect effect) {
        return EdgeEffectCompat.getDistance(effect);
    }

    /**
     * Returns the part of deltaDistance that the effect actually consumed.
     */
    public static float onPullDistance(EdgeEffect effect, float deltaDistance, float displacement) {
        return EdgeEffectCompat.onPullDistance(effect, deltaDistance, displacement);
    }
}
