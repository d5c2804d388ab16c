/*
 * Immutable value that pairs a countdown flag with a time value, with equals, hashCode and
 * toString defined over both fields.
 */
package app.evtarex;

public final class TimeTillPlayingState {

    public final boolean isCountingDown;

    public final int timeTillPlay;

    /** The seconds left before the timer starts playback (-1 when no timer runs). */
    public final int getSecondsLeft() {
        return this.timeTillPlay;
    }

    public TimeTillPlayingState(boolean isCountingDown, int timeTillPlay) {
        this.isCountingDown = isCountingDown;
        this.timeTillPlay = timeTillPlay;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeTillPlayingState)) {
            return false;
        }
        TimeTillPlayingState other = (TimeTillPlayingState) obj;
        // Both fields must match, which keeps equals consistent with hashCode, since hashCode uses
        // the same two fields.
        return this.isCountingDown == other.isCountingDown && this.timeTillPlay == other.timeTillPlay;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // For true and 5 this gives 1231 × 31 + 5 = 38166, since Boolean.hashCode(true) is 1231
        // and Integer.hashCode(5) is 5.
        return Integer.hashCode(this.timeTillPlay) + (Boolean.hashCode(this.isCountingDown) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TimeTillPlayingState(isCountingDown=" + this.isCountingDown + ", timeTillPlay=" + this.timeTillPlay + ')';
    }
}
