package ui.binding

import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.h_2

public class CallbackRegistry {

    public var enabled: Boolean
    public var cancelHandler: h_2? = null
    public val callbacks: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList<Any>()
    public var priority: Int = 0
    public var owner: Any? = null

    /**
     * Leaves priority at 0 and owner null.
     */
    public constructor(enabled: Boolean) {
        this.enabled = enabled
    }

    public constructor(owner: BindingFragment<*>?) {
        this.priority = 0
        this.owner = owner
        // Starts enabled with priority 0.
        this.enabled = true
    }

    public constructor(owner: Any?, priority: Int) {
        // Starts disabled.
        this.enabled = false
        this.priority = priority
        this.owner = owner
    }
}
