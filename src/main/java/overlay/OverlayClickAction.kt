package overlay

import com.norletor.dogtranslatorviews.presentation.screens.fakecallscreen.FakeCallScreenFragment

/**
 * Ad callbacks of the call screen: kind 1 (accept, after the interstitial) accepts the call, any
 * other kind ends it.
 */
class OverlayClickAction(
    private val fragment: FakeCallScreenFragment,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(session: Any?) {
        when (kind) {
            1 -> fragment.vm.accept()
            else -> fragment.vm.dismiss()
        }
    }
}
