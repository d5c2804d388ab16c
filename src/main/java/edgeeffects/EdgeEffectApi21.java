package edgeeffects;

import android.widget.EdgeEffect;
import androidx.core.widget.EdgeEffectCompat;

/** R8's name for androidx.core's EdgeEffectCompat below API 31 (its private Api21Impl). */
public final class EdgeEffectApi21 {
    private EdgeEffectApi21() {
    }

    public static void onPull(EdgeEffect effect, float deltaDistance, float displacement) {
        EdgeEffectCompat.onPull(effect, deltaDistance, displacement);
    }
}
