/*
 * Back-press callback that hands each press to its owner, which must implement ScreenTagged
 * because the cast happens at press time. The constructors differ only in starting state: the
 * boolean one sets enabled alone, the fragment one starts enabled with priority 0, and the
 * owner-and-priority one starts disabled.
 */
package ui.binding

import androidx.activity.OnBackPressedCallback
import java.util.concurrent.CopyOnWriteArrayList

public class CallbackRegistry : OnBackPressedCallback {

    @JvmField public var enabled: Boolean
    public var cancelHandler: (() -> Unit)? = null
    public val callbacks: CopyOnWriteArrayList<Any> = CopyOnWriteArrayList<Any>()
    public var priority: Int = 0
    public var owner: Any? = null

    public constructor(enabled: Boolean) : super(enabled) {
        this.enabled = enabled
    }

    public constructor(owner: BindingFragment<*>?) : super(true) {
        this.priority = 0
        this.owner = owner
        this.enabled = true
    }

    public constructor(owner: Any?, priority: Int) : super(false) {
        this.enabled = false
        this.priority = priority
        this.owner = owner
    }

    override fun handleOnBackPressed() {
        (owner as ScreenTagged).onBackPressed()
    }
}
