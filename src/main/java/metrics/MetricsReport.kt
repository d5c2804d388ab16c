// R8's names for datatransport's ClientMetrics and LogEventDropped.Reason.
package metrics

import com.google.android.datatransport.runtime.firebase.transport.ClientMetrics
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped

typealias MetricsReport = ClientMetrics

typealias DropReason = LogEventDropped.Reason
