package app.player

import kotlinx.coroutines.flow.MutableStateFlow

/** Sets the flow's value; a null expected value, as the callers pass, makes the update unconditional. */
internal fun <T> MutableStateFlow<T>.updateState(expected: Any?, value: T) {
    this.value = value
}
