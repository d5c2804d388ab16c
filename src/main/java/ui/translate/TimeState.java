/*
 * Immutable pair of a float playback position and a long sound length, with value equality,
 * hashing and a readable string. copy replaces each field with its argument unless that field's
 * mask bit is set.
 */
package ui.translate;

public final class TimeState {
    public final float position;
    public final long timeSound;

    /**
     * Bit 1 keeps the old position and bit 2 the old timeSound; for example, copy(s, 2000f, 0L, 2)
     * keeps s.timeSound and takes 2000 as the position.
     */
    public static TimeState copy(TimeState timeState, float position, long timeSound, int mask) {
        if ((mask & 1) != 0) {
            position = timeState.position;
        }
        if ((mask & 2) != 0) {
            timeSound = timeState.timeSound;
        }
        // Throws NullPointerException for a null timeState even when no mask bit is set.
        timeState.getClass();
        return new TimeState(timeSound, position);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TimeState)) {
            return false;
        }
        TimeState timeState = (TimeState) obj;
        // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, unlike ==.
        if (Float.compare(this.position, timeState.position) != 0) {
            return false;
        }
        return this.timeSound == timeState.timeSound;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.timeSound) + Float.hashCode(this.position) * 31;
    }

    @Override
    public final String toString() {
        return "TimeState(position=" + this.position + ", timeSound=" + this.timeSound + ")";
    }

    /**
     * Arguments come length first and position second, the reverse of the field order.
     */
    public TimeState(long timeSound, float position) {
        this.position = position;
        this.timeSound = timeSound;
    }
}
