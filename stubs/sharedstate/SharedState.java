package sharedstate;

/**
 * Stand-in for an unidentified library type that InternalUtils.sharedState holds; nothing in the
 * app creates it.
 */
public final class SharedState {
}
