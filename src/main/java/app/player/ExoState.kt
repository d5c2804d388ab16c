package app.player

/**
 * The player states that PlayerController reports. Listeners dispatch on the ordinal
 * (0 loading, 1 ready, 2 playing, 3 stopped), so the order is fixed.
 */
enum class ExoState {
    Load, Ready, Play, Stop
}
