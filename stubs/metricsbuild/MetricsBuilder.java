package metricsbuild;

import com.google.android.datatransport.runtime.firebase.transport.GlobalMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import com.google.android.datatransport.runtime.firebase.transport.TimeWindow;
import java.util.List;

/**
 * Stand-in for datatransport's ClientMetrics.Builder (R8's name MetricsBuilder), whose fields no
 * public API offers; nothing in the app creates it.
 */
public final class MetricsBuilder {
    public TimeWindow timeWindow;
    public List<LogSourceMetrics> sourceMetrics;
    public GlobalMetrics globalMetrics;
    public String namespace;
}
