/*
 * Holds a tagged logger and a thread-safe boolean flag starting false.
 */
package app.config

import install.referrer.TimberTagDelegate
import java.util.concurrent.atomic.AtomicBoolean

internal object HakiEnvironment {
    val log by TimberTagDelegate("HakiEnvironment")

    val initialized = AtomicBoolean(false)
}
