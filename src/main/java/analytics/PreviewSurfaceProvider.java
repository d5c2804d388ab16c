package analytics;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;

/** R8's name for media3's DefaultAnalyticsCollector, made from a Clock. */
public class PreviewSurfaceProvider extends DefaultAnalyticsCollector {
    public PreviewSurfaceProvider(Clock clock) {
        super(clock);
    }
}
