/*
 * A timer option whose text is its label, plus a lock when locked.
 */
package app.evtarex

data class TimerOption(
  val min: Int,
  val label: String,
  val isLocked: Boolean,
) {
  override fun toString(): String {
    return buildString {
      append(label)
      append(if (isLocked) {
        " 🔒"
      } else "")
    }
  }
}
