/*
 * Pairs the listed timer options with the currently selected one.
 */
package app.evtarex

data class TimerLockState(
  val models: List<TimerOption>,
  val currentModel: TimerOption,
)
