/*
 * Adds a duration in seconds, as a double, under the key value so it can be passed as sendEvent
 * props.
 */
package ad.tracking

import com.google.firebase.analytics.ParametersBuilder
import kotlin.time.Duration
import kotlin.time.DurationUnit

class DurationParam(
    private val duration: Duration
) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        builder.param("value", duration.toDouble(DurationUnit.SECONDS))
    }
}
