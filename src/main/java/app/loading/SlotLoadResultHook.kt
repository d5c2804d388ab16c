package app.loading

import app.ad.AdLoadListener
import app.ad.AdPool
import app.ad.AdRequest
import app.ad.AdSlot
import app.ad.AdLoadCallback

/**
 * Sets the load-result hook of a slot's load callback, so the slot keeps what its load returns.
 */
class SlotLoadResultHook(
    private val slot: AdSlot,
    private val pool: AdPool,
    private val request: AdRequest,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val visitor = value as AdLoadCallback
        visitor.listener = AdLoadListener(visitor, slot, visitor, pool)
    }
}
