package functions;

import android.database.Cursor;
import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.firebase.transport.LogSourceMetrics;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import metricsbuild.MetricsBuilder;

/**
 * Stand-in for datatransport's SQLiteEventStore.Function lambdas as R8 merged them (R8's name
 * CursorFunction); nothing in the app creates it. Kind 18 reads the rows (log source, reason,
 * dropped count) of log_event_dropped into a ClientMetrics report.
 */
public final class CursorFunction {
    private final Map<Object, Object> bySource;
    private final MetricsBuilder builder;
    private final int kind;

    @SuppressWarnings("unchecked")
    public CursorFunction(Object store, Map<?, ?> bySource, MetricsBuilder builder, int kind) {
        this.bySource = (Map<Object, Object>) bySource;
        this.builder = builder;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    public Object apply(Cursor cursor) {
        // Only kind 18 is carried out here, and every other kind throws; the merged lambdas this
        // class imitates each run their own body for their kind. The store argument is never kept.
        if (kind != 18) {
            throw new UnsupportedOperationException("not part of this app");
        }
        while (cursor.moveToNext()) {
            LogEventDropped.Reason reason = LogEventDropped.Reason.REASON_UNKNOWN;
            for (LogEventDropped.Reason r : LogEventDropped.Reason.values()) {
                if (r.getNumber() == cursor.getInt(1)) reason = r;
            }
            LogEventDropped dropped = LogEventDropped.newBuilder().setReason(reason).setEventsDroppedCount(cursor.getLong(2)).build();
            ((List<LogEventDropped>) bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<LogEventDropped>())).add(dropped);
        }
        for (Map.Entry<Object, Object> entry : bySource.entrySet()) {
            builder.sourceMetrics.add(LogSourceMetrics.newBuilder().setLogSource((String) entry.getKey())
                    .setLogEventDroppedList((List<LogEventDropped>) entry.getValue()).build());
        }
        return ClientMetrics.newBuilder().setWindow(builder.timeWindow).setLogSourceMetricsList(builder.sourceMetrics)
                .setGlobalMetrics(builder.globalMetrics).setAppNamespace(builder.namespace).build();
    }
}
