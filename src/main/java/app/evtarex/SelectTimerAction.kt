package app.evtarex

import com.norletor.dogtranslatorviews.presentation.screens.evtarex.EvtaRexFragment

/**
 * The timer option choice of the play screen as an object: kind 1 applies the option
 * (EvtaRexClickHandler: stores an unlock, counts down, then plays).
 */
class SelectTimerAction(
    private val fragment: EvtaRexFragment,
    private val kind: Int,
) : (TimerOption) -> Unit {
    override fun invoke(option: TimerOption) {
        when (kind) {
            1 -> fragment.EvtaRexClickHandler(option)
            else -> Unit
        }
    }
}
